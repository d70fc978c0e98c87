package com.didi.hawiinav.v2.pb.order_route_api_proto;

/** Stand-in for the navigation engine SDK: the business an order route comes from. */
public enum SourceType {
    SourceTypeDefault, SourceTypeHxz, SourceTypeHonghu, SourceTypeTripcloud, SouceTypeKeQi
}
