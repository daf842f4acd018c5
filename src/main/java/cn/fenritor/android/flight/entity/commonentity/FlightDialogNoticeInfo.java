/*
 * One title-and-content pair; FlightCommonLogic.createNoticeInfoDialog prints each pair as two
 * lines of its dialog message.
 */
package cn.fenritor.android.flight.entity.commonentity;

import java.io.Serializable;

/**
 * 提示框的一条说明：标题与内容
 */
@SuppressWarnings("serial")
public class FlightDialogNoticeInfo implements Serializable {
	private String title;
	private String content;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
