/*
 * Describes one uploaded material item for an activity: the activity id, a text info, a source,
 * who uploaded it and for which organisation, and an attached MaterialBean. All eight fields start
 * null and each has a getter and setter.
 */
package com.dravator.basic.dao.model.params.material;

import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.material.MaterialBean;

public class UploadMaterialParams extends BaseParam {

    private String activityId;
    private String info;
    private String source;
    /**
     * Uploader id and name are stored separately; setting one does not fill in the other.
     */
    private String uploaderId;
    private String uploaderName;
    /**
     * Organisation id and name are likewise independent fields.
     */
    private String orgId;
    private String orgName;
    /**
     * setAttach stores the passed reference itself, so later changes to that MaterialBean are seen
     * through getAttach too.
     */
    private MaterialBean attach;

    public UploadMaterialParams() {
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getUploaderId() {
        return uploaderId;
    }

    public void setUploaderId(String uploaderId) {
        this.uploaderId = uploaderId;
    }

    public String getUploaderName() {
        return uploaderName;
    }

    public void setUploaderName(String uploaderName) {
        this.uploaderName = uploaderName;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public MaterialBean getAttach() {
        return attach;
    }

    public void setAttach(MaterialBean attach) {
        this.attach = attach;
    }

    public static final Creator<UploadMaterialParams> CREATOR = creator(UploadMaterialParams.class);
}
