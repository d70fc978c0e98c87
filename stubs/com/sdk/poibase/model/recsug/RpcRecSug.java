package com.sdk.poibase.model.recsug;

import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.RpcPoi;

import java.util.ArrayList;

/** Stand-in for the POI SDK: a suggestion search's reply, the places found. */
public class RpcRecSug extends HttpResultBase {
    public ArrayList<RpcPoi> result;

    /** The analytics the rows of one reply carry on to their clicks. */
    public static class TrackParameter {
    }
}
