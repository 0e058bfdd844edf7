/*
 * Point fixed at the origin: the inherited constructor sets (0,0), then _invariant also requires a
 * module below EPSILON.
 */
package jus.util.geometrie;

import jus.util.assertion.Invariant;

public final class PointOrigine extends Point {
	public PointOrigine() {
		this._invariant();
	}

	protected void _invariant() throws Invariant {
		super._invariant();
		if (!(module() < EPSILON)) {
			throw new Invariant("invariable");
		}
	}
}
