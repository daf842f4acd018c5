/*
 * Gathers the values of one request, as strings plus two object lists, and renders them as XML
 * through toXML, the only method with logic. Callers fill the fields with setters and then call
 * toXML. That method writes a request root element, each bxjh item as bxdx and each ckjh item as
 * ckdx. Several field names, such as cch, cfrq and cfzd, match names in TrainNumberInfo.
 */
package cn.fenritor.android.train.entity.b2bentity;

import cn.fenritor.android.commonly.request.BaseRequest;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.XmlFriendlyReplacer;
import com.thoughtworks.xstream.io.xml.XppDriver;

import java.util.ArrayList;

public class TrainApplyEndorseRequest extends BaseRequest{

	private String ddbh;
	private String cch;
	private String cfrq;
	private String cfsj;
	private String ddrq;
	private String ddsj;
	private String zwlx;
	private String gqyy;
	private String cfzd;
	private String ddzd;
	/**
	 * Items are TrainCreatOrderInsuranceInfo, aliased to bxdx in toXML. A null list is left out of
	 * the XML, while an empty list gives an element with no children.
	 */
	private ArrayList<TrainCreatOrderInsuranceInfo> bxjh;
	private String wbyybh;
	private String wbyysm;
	/**
	 * Items are TrainApplyEndorsePassenger, written as ckdx. The list is kept by reference, so
	 * edits made after setCkjh reach the next toXML.
	 */
	private ArrayList<TrainApplyEndorsePassenger> ckjh;
	private String ph;
	private String sfbg;
	private String version;
	private String zxxz;
	private String bycard;
	/**
	 * Field names containing an underscore, such as vip_tssp and vip_zxzf, rely on the replacer in
	 * toXML to keep that underscore single in the element name.
	 */
	private String vip_tssp;
	private String vip_zxzf;
	public String getVip_zxzf() {
		return vip_zxzf;
	}
	public void setVip_zxzf(String vip_zxzf) {
		this.vip_zxzf = vip_zxzf;
	}
	public String getVip_tssp() {
		return vip_tssp;
	}
	public void setVip_tssp(String vip_tssp) {
		this.vip_tssp = vip_tssp;
	}
	public String getBycard() {
		return bycard;
	}
	public void setBycard(String bycard) {
		this.bycard = bycard;
	}
	public String getZxxz() {
		return zxxz;
	}
	public void setZxxz(String zxxz) {
		this.zxxz = zxxz;
	}
	public String getVersion() {
		return version;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	public String getDdbh() {
		return ddbh;
	}
	public void setDdbh(String ddbh) {
		this.ddbh = ddbh;
	}
	public String getCch() {
		return cch;
	}
	public void setCch(String cch) {
		this.cch = cch;
	}
	public String getCfrq() {
		return cfrq;
	}
	public void setCfrq(String cfrq) {
		this.cfrq = cfrq;
	}
	public String getCfsj() {
		return cfsj;
	}
	public void setCfsj(String cfsj) {
		this.cfsj = cfsj;
	}
	public String getDdrq() {
		return ddrq;
	}
	public void setDdrq(String ddrq) {
		this.ddrq = ddrq;
	}
	public String getDdsj() {
		return ddsj;
	}
	public void setDdsj(String ddsj) {
		this.ddsj = ddsj;
	}
	public String getZwlx() {
		return zwlx;
	}
	public void setZwlx(String zwlx) {
		this.zwlx = zwlx;
	}
	public String getGqyy() {
		return gqyy;
	}
	public void setGqyy(String gqyy) {
		this.gqyy = gqyy;
	}
	public String getCfzd() {
		return cfzd;
	}
	public void setCfzd(String cfzd) {
		this.cfzd = cfzd;
	}
	public String getDdzd() {
		return ddzd;
	}
	public void setDdzd(String ddzd) {
		this.ddzd = ddzd;
	}
	public ArrayList<TrainCreatOrderInsuranceInfo> getBxjh() {
		return bxjh;
	}
	public void setBxjh(ArrayList<TrainCreatOrderInsuranceInfo> bxjh) {
		this.bxjh = bxjh;
	}
	public String getWbyybh() {
		return wbyybh;
	}
	public void setWbyybh(String wbyybh) {
		this.wbyybh = wbyybh;
	}
	public String getWbyysm() {
		return wbyysm;
	}
	public void setWbyysm(String wbyysm) {
		this.wbyysm = wbyysm;
	}
	public ArrayList<TrainApplyEndorsePassenger> getCkjh() {
		return ckjh;
	}
	public void setCkjh(ArrayList<TrainApplyEndorsePassenger> ckjh) {
		this.ckjh = ckjh;
	}
	public String getPh() {
		return ph;
	}
	public void setPh(String ph) {
		this.ph = ph;
	}
	public String getSfbg() {
		return sfbg;
	}
	public void setSfbg(String sfbg) {
		this.sfbg = sfbg;
	}
	
	public String toXML() {
	    // XmlFriendlyReplacer("__", "_") writes a dollar sign in a name as a double underscore and
	    // leaves an underscore as a single one. So vip_tssp becomes <vip_tssp>, rather than
	    // XStream's default <vip__tssp>. Any non-transient fields inherited from BaseRequest are
	    // written as well.
	    XStream xStream = new XStream(new XppDriver(new XmlFriendlyReplacer("__", "_")));
	    xStream.alias("bxdx", TrainCreatOrderInsuranceInfo.class);
	    xStream.alias("ckdx", TrainApplyEndorsePassenger.class);
	    xStream.alias("request", TrainApplyEndorseRequest.class);
	    return xStream.toXML(this);
	}
}
