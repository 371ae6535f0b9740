/*
 * Maps a tab position to one of three member fragments, each built around the same TeamBean.
 * Positions 0, 1 and 2 select the first, second and third member fragment. Any other value matches
 * no case, so getFragment returns null, and callers must keep position in that range.
 */
package com.lanranex.lansu.factory;

import android.support.v4.app.Fragment;

import com.lanranex.lansu.bean.TeamBean;
import com.lanranex.lansu.utils.LoggerUtils;
import com.lanranex.lansu.view.concrete.module_personal.FirstMemberFragment;
import com.lanranex.lansu.view.concrete.module_personal.SecondMemberFragment;
import com.lanranex.lansu.view.concrete.module_personal.ThirdMemberFragment;

public class TeamFragmentFactory {
    public static final int FIRSTMEMBER = 0;
    public static final int SECONDMEMBER = 1;
    public static final int THIRDMEMBER = 2;


    public static Fragment getFragment(int position, TeamBean mTeamBean) {
        Fragment fn = null;
        LoggerUtils.i("TeamBean   --   >>  position:" + position);
        switch (position) {
            case FIRSTMEMBER:
                fn = new FirstMemberFragment(mTeamBean);
                break;
            case SECONDMEMBER:
                fn = new SecondMemberFragment(mTeamBean);
                break;
            case THIRDMEMBER:
                fn = new ThirdMemberFragment(mTeamBean);
                break;
        }
        return fn;
    }
}
