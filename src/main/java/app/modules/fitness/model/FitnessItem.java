/*
 * Mutable model for one fitness item: the constructor fixes the name and creation time, and
 * setters change the day count and the last clock-in time.
 */
package app.modules.fitness.model;

/**
 * A fitness item and its progress; lastClockInTime is 0 until the first clock-in.
 */
public class FitnessItem {
    public String name;
    public int clockInDays;
    public long lastClockInTime;
    public long createTime;

    /**
     * createTime has no getter, so it is read through the public field.
     */
    public FitnessItem(String name, int clockInDays, long createTime) {
        this.name = name;
        this.clockInDays = clockInDays;
        this.createTime = createTime;
    }

    public String getName() {
        return name;
    }

    public int getClockInDays() {
        return clockInDays;
    }

    public void setClockInDays(int clockInDays) {
        this.clockInDays = clockInDays;
    }

    public long getLastClockInTime() {
        return lastClockInTime;
    }

    public void setLastClockInTime(long lastClockInTime) {
        this.lastClockInTime = lastClockInTime;
    }
}
