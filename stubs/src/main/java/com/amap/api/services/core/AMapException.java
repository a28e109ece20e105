// Stand-in for the AMap search SDK (AMap's search server, replaced by a local search): its checked exception.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public AMapException(String message) {
        super(message);
    }
}
