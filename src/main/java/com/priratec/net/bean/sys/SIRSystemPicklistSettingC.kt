package com.priratec.net.bean.sys

/**
 * Element of a system info list that the app keeps as it comes; no field of it is read.
 */
class SIRSystemPicklistSettingC
