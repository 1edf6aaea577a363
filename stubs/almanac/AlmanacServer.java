/*
 * Stand-in for the almanac site, which can't be reached here: a small server on 127.0.0.1 that serves
 * /huangli/Y-M-D.html with the elements the calendar reads, their texts computed by cn.6tail:lunar.
 */
package almanac;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AlmanacServer {
    private static final Pattern PAGE = Pattern.compile("/huangli/(\\d+)-(\\d+)-(\\d+)\\.html");

    private final HttpServer server;

    public AlmanacServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/huangli/", this::handle);
        server.start();
    }

    /**
     * The address that "Y-M-D.html" is appended to.
     */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/huangli/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Matcher matcher = PAGE.matcher(exchange.getRequestURI().getPath());
        byte[] body = matcher.matches()
                ? page(Integer.parseInt(matcher.group(1)), Integer.parseInt(matcher.group(2)), Integer.parseInt(matcher.group(3)))
                .getBytes(StandardCharsets.UTF_8)
                : new byte[0];
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(matcher.matches() ? 200 : 404, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String page(int year, int month, int day) {
        Solar solar = Solar.fromYmd(year, month, day);
        Lunar lunar = solar.getLunar();
        return "<html><body>"
                + div("solar", solar.toYmd() + " 星期" + solar.getWeekInChinese())
                + div("solar", "农历" + lunar.getMonthInChinese() + "月" + lunar.getDayInChinese() + " "
                + lunar.getYearInGanZhi() + "年 " + lunar.getMonthInGanZhi() + "月 " + lunar.getDayInGanZhi() + "日")
                + div("suitable_con huanglisuoyi", String.join(" ", lunar.getDayYi()))
                + div("suitable_con huanglisuoji", String.join(" ", lunar.getDayJi()))
                + div("jishen", "吉神：" + String.join(" ", lunar.getDayJiShen()))
                + div("jishen", "凶煞：" + String.join(" ", lunar.getDayXiongSha()))
                + div("cs", "冲煞：冲" + lunar.getDayChongDesc() + " 煞" + lunar.getDaySha())
                + div("cs", "财神：" + lunar.getDayPositionCaiDesc())
                + div("kalendar_foot_global", "五行：" + lunar.getDayNaYin() + " 胎神：" + lunar.getDayPositionTai())
                + "</body></html>";
    }

    private static String div(String className, String text) {
        return "<div class=\"" + className + "\">" + text + "</div>";
    }
}
