package cn.fenritor.android.index.entity;

import java.io.Serializable;

/**
 * 个人中心：选定的行程信息
 */
@SuppressWarnings("serial")
public class MembercentMyTravelB2GDateinfos implements Serializable {
}
