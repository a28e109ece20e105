/*
 * Wraps a single path string, with no setter.
 */
package com.example.juxianapp.network.bean;

public class UploadImageData {
    private String path;

    public String getPath() { return path; }
}
