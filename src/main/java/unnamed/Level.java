package unnamed;

public enum Level {
	SECTIE(false), CATEGORIE(false), PRODUS(true);

	public final boolean isBottomLevel;

	private Level(boolean isBottomLevel) {
		this.isBottomLevel = isBottomLevel;
	}

	/* the level filled by a click on an item of the given level */
	public static final Level resolve(Level clicked) {
		return clicked.isBottomLevel ? clicked : values()[clicked.ordinal() + 1];
	}
}
