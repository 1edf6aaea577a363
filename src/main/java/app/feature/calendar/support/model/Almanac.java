/*
 * Plain holder for one day's almanac text, filled through setters and read from public fields; two
 * getters split the footer at the 胎神 marker.
 */
package app.feature.calendar.support.model;

/**
 * One day's almanac as the site gives it.
 */
public class Almanac {
    public String yi;
    public String ji;
    public String jishen;
    public String xiongsha;
    public String chongcha;
    public String caishen;
    /** "五行：… 胎神：…" */
    public String footer;
    public String firstSolar;
    public String secondSolar;

    public void setYi(String yi) {
        this.yi = yi;
    }

    public void setJi(String ji) {
        this.ji = ji;
    }

    /**
     * Setter names differ from field names: setFirstJishen fills jishen, setSecondJishen fills
     * xiongsha, and the two Cs setters fill chongcha and caishen.
     */
    public void setFirstJishen(String jishen) {
        this.jishen = jishen;
    }

    public void setSecondJishen(String xiongsha) {
        this.xiongsha = xiongsha;
    }

    public void setFirstCs(String chongcha) {
        this.chongcha = chongcha;
    }

    public void setSecondCs(String caishen) {
        this.caishen = caishen;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public void setFirstSolar(String firstSolar) {
        this.firstSolar = firstSolar;
    }

    public void setSecondSolar(String secondSolar) {
        this.secondSolar = secondSolar;
    }

    /**
     * The footer's part from "五行" up to "胎神".
     */
    public String getWuxing() {
        // footer must have been set first, since indexOf is called on it directly.
        int taishen = footer.indexOf("胎神");
        // Without 胎神 the whole footer comes back trimmed; with it, only the text before the
        // marker.
        return (taishen < 0 ? footer : footer.substring(0, taishen)).trim();
    }

    /**
     * The footer's part from "胎神" on, or "" without one.
     */
    public String getTaishen() {
        int taishen = footer.indexOf("胎神");
        return taishen < 0 ? "" : footer.substring(taishen).trim();
    }
}
