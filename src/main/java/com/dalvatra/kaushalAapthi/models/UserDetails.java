/*
 * Gson fills the private fields straight from the matching JSON keys, so each field name must stay
 * equal to its key. There are no setters, and Serializable lets the object travel in an Intent or
 * Bundle.
 */
package com.dalvatra.kaushalAapthi.models;

import java.io.Serializable;

/**
 * A candidate's details as the server sends them in the login answer's "data".
 */
public class UserDetails implements Serializable {
    private String kpid;
    private String name;
    private String fatherName;
    private String dob;
    private String mobile;
    private String email;

    public String getKpid() {
        return kpid;
    }

    public String getName() {
        return name;
    }

    public String getFatherName() {
        return fatherName;
    }

    public String getDob() {
        return dob;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }
}
