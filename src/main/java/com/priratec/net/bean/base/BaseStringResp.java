package com.priratec.net.bean.base;

/**
 * Response body whose data is a plain string.
 */
public class BaseStringResp extends BaseResp<String> {
}
