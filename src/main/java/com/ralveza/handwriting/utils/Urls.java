package com.ralveza.handwriting.utils;

import com.welsalia.common.net.Url;

public class Urls {
    /**
     * Declared first so the later static fields find it already built during class initialisation.
     */
    public static final String headUrl = Url.API_SCHEMA
            + "://"
            + Url.API_DOMAIN
            + ":"
            + Url.API_PORT;


    /**
     * 用户会员协议地址
     */
    public static final String Members_Agreement_Url = Url.host("http://base.example:8080/#/news/members_agreement/huawei/373");

    /**
     * 意见反馈地址
     */
    public static String feedbackUrl = headUrl + "/api/app_opinion_feedback/app";

    /**
     * 查询所有字体
     */
    public static String fonts = headUrl + "/api/app/hand_write/v1/fonts";

    /**
     * 查询当前app所有模板
     */
    public static String model_essay = headUrl + "/api/app/hand_write/model_essay";
}
