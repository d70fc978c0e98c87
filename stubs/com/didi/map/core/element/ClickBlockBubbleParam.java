package com.didi.map.core.element;

/** Stand-in for the map SDK: the parameters of a tapped road-block bubble. */
public class ClickBlockBubbleParam {
}
