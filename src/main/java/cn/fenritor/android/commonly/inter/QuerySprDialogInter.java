/*
 * Receives the contacts ticked in the traveller choice dialog, in their original order.
 */
package cn.fenritor.android.commonly.inter;

import cn.fenritor.android.commonly.entity.commonentity.Contact;

import java.util.List;

/**
 * 审批（管控）出行人选择结果
 */
public interface QuerySprDialogInter {
	void ChooseSprContacts(List<Contact> sprcontacts);
}
