// Stand-in for the Tencent COS object store SDK: the outcome of a request (code 0 is success).
package com.tencent.cos.model;

public class COSResult {
    public int code;
    public String msg;
}
