// Stand-in for the Tencent COS object store SDK: an upload's outcome, with where the object was stored.
package com.tencent.cos.model;

public class PutObjectResult extends COSResult {
    public String resource_path;
    public String access_url;
}
