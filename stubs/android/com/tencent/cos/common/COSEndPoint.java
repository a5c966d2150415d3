// Stand-in for the Tencent COS object store SDK: the region end points the app names.
package com.tencent.cos.common;

public enum COSEndPoint {
    COS_SH
}
