/*
 * Carries six String settings with plain getters and setters that store whatever they are given,
 * null included: the access key id, key secret, security token, bucket, endpoint and cdndomain.
 * None of the fields is transient, so default Java serialization of an instance writes every one
 * of them, the key secret and token included.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class OssBean implements Serializable {
    private String accessKeyId;
    private String accessKeySecret;
    private String bucket;
    private String cdndomain;
    private String endpoint;
    private String securityToken;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getCdndomain() {
        return cdndomain;
    }

    public void setCdndomain(String cdndomain) {
        this.cdndomain = cdndomain;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }
}
