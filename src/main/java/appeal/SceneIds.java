package appeal;

/**
 * 页面场景
 */
public class SceneIds {
    // 申诉
    public static final String sceneAppeal = "scene_appeal";

    // 签署人脸协议
    public static final String sceneSignFaceAgreement = "scene_sign_face_agreement";
}
