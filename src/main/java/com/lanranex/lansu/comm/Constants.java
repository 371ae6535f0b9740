package com.lanranex.lansu.comm;

public class Constants {

    /**
     * 我的团队的页标题, 依次对应 TeamFragmentFactory 的 FIRSTMEMBER / SECONDMEMBER / THIRDMEMBER.
     */
    public static final String[] MyTeamTitle = {"一级会员", "二级会员", "三级会员"};
}
