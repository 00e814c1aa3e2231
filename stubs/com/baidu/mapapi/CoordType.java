// Stand-in for the Baidu map SDK's CoordType (com.baidu.mapapi), which is not served from Maven
// Central: the coordinate systems the SDK can be set to.
package com.baidu.mapapi;

public enum CoordType {
    BD09LL,
    GCJ02
}
