package unnamed;

public final class TwoAxisFilter {
	public long lastUpdate;
	public final AxisTracker xFilter;
	public final AxisTracker yFilter;

	public TwoAxisFilter() {
		FitStrategy filterType = FitStrategy.Lsq2;
		xFilter = new AxisTracker(false, filterType);
		yFilter = new AxisTracker(false, filterType);
	}

	/**
	 * Feeds both axis trackers the same timestamp. lastUpdate is not changed here.
	 */
	public final void update(long t, long movedByXY) {
		// The packed value holds x in the high 32 bits and y in the low 32 bits.
		float x = Float.intBitsToFloat((int) (movedByXY >> 32));
		xFilter.addDataPoint(x, t);

		// The mask keeps only the low 32 bits. The int cast would keep the same bits.
		float y = Float.intBitsToFloat((int) (movedByXY & 0xffffffffL));
		yFilter.addDataPoint(y, t);
	}
}
