// Stand-in for the Qiyu customer-service SDK (plain stand-in): the options handed to Unicorn.init.
package com.qiyukf.unicorn.api;

public class YSFOptions {
    public UICustomization uiCustomization;
}
