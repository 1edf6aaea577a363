package app.main.core.common;

import java.util.Arrays;
import java.util.List;

/**
 * The rows of the settings screen, each a title and the text that a tap shows.
 */
public final class GearConfig {
    public static List<String[]> gearDataList = Arrays.asList(
            new String[]{"关于我们", "生活小助手：每日黄历、21天目标、健身与戒烟打卡，帮你养成好习惯。"},
            new String[]{"用户协议", "使用本应用即表示你同意按本协议合理使用各项功能，不得用于任何违法用途。"},
            new String[]{"隐私政策", "你的打卡记录和设置只保存在本机，不会上传到任何服务器。"});

    private GearConfig() {
    }
}
