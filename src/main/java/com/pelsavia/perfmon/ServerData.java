/*
 * Holds one server's state for charting: a fixed-length history for each counter, plus per-counter
 * visibility, min, max, scale factor, colour and name, all in parallel arrays indexed by counter.
 * updateCounters writes new readings into currentValues. recordPacket then copies them into the
 * history slot for a packet id and updates min and max. Both hold the same per-counter lock object
 * while touching a counter. resizeCounters and resetData rebuild the arrays, and the last update
 * time has a lock of its own.
 */
package com.pelsavia.perfmon;

import java.awt.Color;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class ServerData {

    private Object[] locks; // contains the lock objects for the synchronized
                            // block
    // that serializes access to the counters
    private int[][] counterData; // [iCounter][iPacketID]
    /**
     * Latest reading per counter, written by updateCounters and copied into the history by
     * recordPacket; slot i is only touched under locks[i].
     */
    private int[] currentValues;

    /**
     * -1 means no packet has been recorded since construction or resetData. The first recordPacket
     * sets it together with firstPacketTime.
     */
    private int firstPacketId = -1;
    private int latestPacketId = -1;
    private int cycles; // number of data sets to track for each graph

    private long firstPacketTime;

    private String address;
    private String hostName;
    private String displayName; // hostName + " (" + serverId +")"
    private String serverId;
    private String serverType;

    private boolean[] visible;
    /**
     * Min starts at Integer.MAX_VALUE and max at -1, so the first recorded value replaces both; a
     * counter never recorded keeps these values.
     */
    private int[] minValues;
    private int[] maxValues;
    private float[] scaleFactors;
    private Color[] colors;
    private String[] counterNames;

    private long lastUpdateTime;
    private Object timeLock;

    public ServerData(String strServerAddress, String strServerId, String strServerType, int iNumCounters, int iNumCycles) {
        this.address = strServerAddress;
        try {
            // Reverse lookup for a host name. If it fails, the raw address is used instead, so
            // displayName is still built.
            InetAddress ina = InetAddress.getByName(strServerAddress);
            this.hostName = ina.getHostName();
        }
        catch (UnknownHostException uhe) {
            this.hostName = strServerAddress;
            uhe.printStackTrace();
        }
        this.serverId = strServerId;
        this.displayName = this.hostName + " (" + this.serverId + ")"; //$NON-NLS-1$ //$NON-NLS-2$
        this.serverType = strServerType;
        cycles = iNumCycles;

        // One slot per cycle for each counter; cycles also caps the packet ids that recordPacket
        // accepts.
        counterData = new int[iNumCounters][iNumCycles];
        timeLock = new Object();

        currentValues = new int[iNumCounters];
        locks = new Object[iNumCounters];

        visible = new boolean[iNumCounters];
        minValues = new int[iNumCounters];
        maxValues = new int[iNumCounters];
        scaleFactors = new float[iNumCounters];
        colors = new Color[iNumCounters];
        counterNames = new String[iNumCounters];

        for (int i = 0; i < iNumCounters; i++) {
            visible[i] = true;
            minValues[i] = Integer.MAX_VALUE;
            maxValues[i] = -1;
            scaleFactors[i] = 1.0f;
            currentValues[i] = 0;
            locks[i] = new Object();
            colors[i] = ColorCycler.nextColor();
        }
    }

    /**
     * Keeps the first min(old, new) counters, defaults added ones and drops the rest; added
     * counters take the next colour, their names stay null.
     */
    public void resizeCounters(int iNumCounters) {
        // The old count is read from locks.length, and every parallel array is resized to match.
        // E.g. going from 3 to 5 counters copies slots 0-2 and gives 3-4 fresh defaults. Going
        // from 5 to 3 copies 0-2 and drops 3-4, and the fill loops run zero times.
        int iOldCounters = locks.length;
        int minCounters = Math.min(iNumCounters, iOldCounters);

        Object[] clo = new Object[iNumCounters];
        System.arraycopy(locks, 0, clo, 0, minCounters);
        for (int i = iOldCounters; i < iNumCounters; i++) {
            clo[i] = new Object();
        }
        locks = clo;

        int[][] cd = new int[iNumCounters][cycles];
        // Copies row references, so surviving counters keep their existing history arrays.
        System.arraycopy(counterData, 0, cd, 0, minCounters);
        for (int i = iOldCounters; i < iNumCounters; i++) {
            cd[i] = new int[cycles];
        }
        counterData = cd;

        int[] ccd = new int[iNumCounters];
        // Added counters read 0 until the next updateCounters.
        System.arraycopy(currentValues, 0, ccd, 0, minCounters);
        currentValues = ccd;

        boolean[] va = new boolean[iNumCounters];
        System.arraycopy(visible, 0, va, 0, minCounters);
        for (int i = iOldCounters; i < iNumCounters; i++) {
            va[i] = true;
        }
        visible = va;

        int[] minV = new int[iNumCounters];
        System.arraycopy(minValues, 0, minV, 0, minCounters);
        for (int i = iOldCounters; i < iNumCounters; i++) {
            minV[i] = Integer.MAX_VALUE;
        }
        minValues = minV;

        int[] maxV = new int[iNumCounters];
        System.arraycopy(maxValues, 0, maxV, 0, minCounters);
        for (int i = iOldCounters; i < iNumCounters; i++) {
            maxV[i] = -1;
        }
        maxValues = maxV;

        float[] cs = new float[iNumCounters];
        System.arraycopy(scaleFactors, 0, cs, 0, minCounters);
        for (int i = iOldCounters; i < iNumCounters; i++) {
            cs[i] = 1.0f;
        }
        scaleFactors = cs;

        Color[] cc = new Color[iNumCounters];
        System.arraycopy(colors, 0, cc, 0, minCounters);
        for (int i = iOldCounters; i < iNumCounters; i++) {
            cc[i] = ColorCycler.nextColor();
        }
        colors = cc;

        String[] cn = new String[iNumCounters];
        System.arraycopy(counterNames, 0, cn, 0, minCounters);
        // Names past the old count stay null until setCounterName fills them.
        counterNames = cn;
    }

    /**
     * Clears the history and min/max but keeps the counter count, names, colours, scale factors,
     * visibility and current values. Both packet ids go back to -1, so the next recordPacket
     * records a new first packet and time.
     */
    public void resetData() {
        int iNumCounters = getCounterCount();

        counterData = new int[iNumCounters][cycles];

        minValues = new int[iNumCounters];
        maxValues = new int[iNumCounters];

        for (int i = 0; i < iNumCounters; i++) {
            minValues[i] = Integer.MAX_VALUE;
            maxValues[i] = -1;
        }

        latestPacketId = -1;
        firstPacketId = -1;
    }

    public void updateCounters(int[] counters, int iNumCounters) {
        // Writes the first iNumCounters entries, each under its own lock. Both the counters array
        // and this object must hold at least that many counters.
        for (int i = iNumCounters - 1; i >= 0; i--) {
            synchronized (locks[i]) {
                currentValues[i] = counters[i];
            }
        }

        // The timestamp has its own lock so getLastUpdateTime reads the long value whole.
        synchronized (timeLock) {
            lastUpdateTime = System.currentTimeMillis();
        }
    }

    /**
     * Only values above 100 change a factor. The scale becomes the smallest 100·10^k not below the
     * value, and the factor is 10/scale. E.g. 4500 steps the scale 100, 1000, 10000, giving 0.001.
     * Values of 100 or less keep their current factor.
     */
    public void adjustScale(int[] counters, int startCounter, int endCounter) {
        int i;
        int counter;
        int scale;

        for (i = startCounter; i < endCounter; i++) {
            counter = counters[i];
            if (counter > 100) {
                scale = 100;
                while (counter > scale) {
                    scale *= 10;
                }

                scaleFactors[i] = 10.0f / scale;
            }
            System.out.println("Setting ScaleFactor of " + i + scaleFactors[i]); //$NON-NLS-1$
        }
    }

    /**
     * Stores the current values in history slot iPacketId and returns true. Ids past cycles - 1
     * return false, so the history never wraps. A negative id ends in the catch below, which
     * prints diagnostics and still returns true.
     */
    public boolean recordPacket(int iPacketId) {
        if (iPacketId > (cycles - 1)) {
            // the history is full, so the packet is not recorded
            return false;
        }

        latestPacketId = iPacketId;

        if (firstPacketId == -1) {
            firstPacketId = iPacketId;
            firstPacketTime = System.currentTimeMillis();
        }

        // i starts at -1 and advances inside the lock, so the catch can print the counter that
        // failed.
        int i = -1;
        try {
            i = 0;
            while (i < currentValues.length) {
                // Copy the current value into the history and track min/max
                synchronized (locks[i]) {
                    counterData[i][iPacketId] = currentValues[i];
                    if (minValues[i] > currentValues[i]) {
                        minValues[i] = currentValues[i];
                    }
                    if (maxValues[i] < currentValues[i]) {
                        maxValues[i] = currentValues[i];
                    }
                    i++;
                }
            }
        }
        catch (ArrayIndexOutOfBoundsException aioobe) {
            System.out.println("Counter (zero-based) = " + i); //$NON-NLS-1$
            System.out.println("iPacketId = " + iPacketId); //$NON-NLS-1$
            System.out.println("m_iFirstPacketId = " + firstPacketId); //$NON-NLS-1$
            System.out.println("m_iLatestPacketId = " + latestPacketId); //$NON-NLS-1$

            System.out.println("m_CounterMinValues.length = " + minValues.length); //$NON-NLS-1$
            System.out.println("m_CounterMaxValues.length = " + maxValues.length); //$NON-NLS-1$

            System.out.println("m_counterData[" + i + "].length = " + counterData[i].length); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            System.out.println();

            aioobe.printStackTrace();
        }

        return true;
    }

    /*****************************************************************************
     * Methods used to expose Stored Data
     *****************************************************************************
     */
    public final int getCycles() {
        return cycles;
    }

    public final int getCounterCount() {
        // The counter count is the number of history rows; resizeCounters keeps every parallel
        // array at this length.
        return counterData.length;
    }

    public final int[] getCounterHistory(int iCounter) {
        return counterData[iCounter];
    }

    public final int getValue(int iCounter, int iIndex) {
        // An index past the history returns -1 instead of throwing; a negative index still throws.
        if (iIndex >= counterData[iCounter].length) {
            return -1;
        }
        return counterData[iCounter][iIndex];
    }

    public final int getLatestPacketId() {
        if (latestPacketId == -1) {
            return -1;
        }
        return latestPacketId;
    }

    public final String getAddress() {
        return address;
    }

    public final String getHostName() {
        return hostName;
    }

    public final String getDisplayName() {
        return displayName;
    }

    public final String getServerId() {
        return serverId;
    }

    public final String getServerType() {
        return serverType;
    }

    public final boolean isVisible(int iCounter) {
        return visible[iCounter];
    }

    public final void setVisible(int iCounter, boolean bVisible) {
        visible[iCounter] = bVisible;
    }

    public final int getLatestValue(int iCounter) {
        int iIndex = getLatestPacketId();
        // Returns -1 before the first packet is recorded; otherwise it returns the value stored
        // for the latest packet id.
        if ((iIndex >= cycles) || (iIndex == -1)) {
            return -1;
        }
        return counterData[iCounter][iIndex];
    }

    public final int getMinValue(int iCounter) {
        return minValues[iCounter];
    }

    public final int getMaxValue(int iCounter) {
        return maxValues[iCounter];
    }

    public final float getScaleFactor(int iCounter) {
        return scaleFactors[iCounter];
    }

    public final void setScaleFactor(int iCounter, float f) {
        scaleFactors[iCounter] = f;
    }

    public final Color getColor(int iCounter) {
        return colors[iCounter];
    }

    public final void setColor(int iCounter, Color c) {
        colors[iCounter] = c;
    }

    public final void setColorRgb(int iCounter, int iRGB) {
        // Builds an opaque colour from the low 24 bits as 0xRRGGBB; the top eight bits are
        // ignored.
        colors[iCounter] = new Color(iRGB);
    }

    public final String getCounterName(int iCounter) {
        return counterNames[iCounter];
    }

    public final void setCounterName(int iCounter, String s) {
        counterNames[iCounter] = s;
    }

    public final long getLastUpdateTime() {
        synchronized (timeLock) {
            return lastUpdateTime;
        }
    }
}
