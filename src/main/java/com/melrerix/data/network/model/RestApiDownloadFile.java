/*
 * Carries only the URL of a file to download: build stores it, getFileNetworkUrl returns it
 * unchanged, and Response holds nothing.
 */
package com.melrerix.data.network.model;

public class RestApiDownloadFile {

    private RestApiDownloadFile() {
    }

    public static class Request {

        private String fileNetworkUrl;

        public void build(String _fileNetworkUrl) {
            fileNetworkUrl = _fileNetworkUrl;
        }

        public String getFileNetworkUrl() {
            return fileNetworkUrl;
        }
    }

    public static class Response {
    }
}
