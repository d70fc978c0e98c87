/*
 * Holds the action name strings for the appeal bridge, covering fetching appeal data, submitting
 * an appeal, showing the back button, receiving the result, taking a photo and signing the face
 * agreement. Each value is a fixed literal, so code that matches on these names depends on the
 * exact spelling.
 */
package appeal;

public class BridgeActions {

    /**
     * 申诉前，获取申诉相关数据
     */
    public static final String getAppealInfoAction = "getAppealInfo";

    /**
     * 提交申诉
     */
    public static final String submitAppealAction = "submitAppeal";

    /**
     * 展示返回按钮
     */
    public static final String showBackButtonAction = "showBackButton";

    /**
     * 收到申诉结果
     */
    public static final String noticeAppealResultAction = "noticeAppealResult";

    /**
     * 拍摄申诉照片
     */
    public static final String takeAppealPhotoAction = "takeAppealPhoto";

    /**
     * 签署人脸协议
     */
    public static final String signFaceAgreementAction = "signFaceAgreement";
}
