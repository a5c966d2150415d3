// Stand-in for the Tencent COS object store SDK: the common request fields.
package com.tencent.cos.model;

public class COSRequest {

    String bucket;
    String cosPath;
    String sign;

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getCosPath() {
        return cosPath;
    }

    public void setCosPath(String cosPath) {
        this.cosPath = cosPath;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
