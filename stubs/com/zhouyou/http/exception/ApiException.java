// Stand-in for the EasyHttp client: a request that failed to connect or got a non-2xx status.
package com.zhouyou.http.exception;

public class ApiException extends Exception {
    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }
}
