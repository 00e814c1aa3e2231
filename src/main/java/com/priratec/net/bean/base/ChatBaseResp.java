/*
 * Holds one chat middleware reply: code, msg and data as deserialized, plus a DataState and a
 * Throwable set in code.
 */
package com.priratec.net.bean.base;

/**
 * Response body of the chat middleware, whose code comes as a string.
 */
public class ChatBaseResp<T> {
    private String code;
    private String msg;
    private T data;
    /**
     * transient keeps Gson from reading or writing this and error, so both stay null until code
     * sets them.
     */
    private transient DataState dataState;
    private transient Throwable error;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public T getData() { return data; }
    public void setData(T data) { this.data = data; }
    public DataState getDataState() { return dataState; }
    public void setDataState(DataState dataState) { this.dataState = dataState; }
    public Throwable getError() { return error; }
    public void setError(Throwable error) { this.error = error; }
}
