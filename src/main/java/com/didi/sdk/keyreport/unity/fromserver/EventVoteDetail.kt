package com.didi.sdk.keyreport.unity.fromserver

/** The server's detail of a road-event vote (EventVoteService.fetchDetail). */
class EventVoteDetail
