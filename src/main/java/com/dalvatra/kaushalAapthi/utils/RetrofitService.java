/*
 * Result contract that Listener reports each network call to.
 */
package com.dalvatra.kaushalAapthi.utils;

public interface RetrofitService {
    void onSuccess(String result, int id, Throwable t);
    void onFailure();
}
