package guide;

import com.didi.safety.onesdk.BIZ_TYPE;
import com.didi.safety.onesdk.business.model.GuideResponseResult;

import java.util.List;

/**
 * Guide 状态模型
 */
public class GuideState {
    /**
     * 当前动效文案
     */
    public String text;
    /**
     * 卡片信息
     */
    public GuideResponseResult.Card card;
    /**
     * 总动效个数
     */
    public int total;
    /**
     * 当前动效号
     */
    public int step;
    /**
     * 是否需要锁定
     */
    public boolean locked;
    /**
     * 是否显示当前界面
     */
    public boolean visible;
    /**
     * 是否当前动效全部结束
     */
    public boolean finished;
    /**
     * 动效显示模式
     */
    public int mode;
    /**
     * 二级指引 Option
     */
    public List<String> options;
    /**
     * 取消按钮是否可用
     */
    public boolean enabled;
    /**
     * 跳转 Url
     */
    public String url;
    /**
     * 业务类型
     */
    public BIZ_TYPE bizType;
}
