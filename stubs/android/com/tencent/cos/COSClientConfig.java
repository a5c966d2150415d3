// Stand-in for the Tencent COS object store SDK: the client settings (kept, not used by the local store).
package com.tencent.cos;

import com.tencent.cos.common.COSEndPoint;

public class COSClientConfig {

    String httpProtocol;
    COSEndPoint endPoint;

    public void setHttpProtocol(String httpProtocol) {
        this.httpProtocol = httpProtocol;
    }

    public void setEndPoint(COSEndPoint endPoint) {
        this.endPoint = endPoint;
    }
}
