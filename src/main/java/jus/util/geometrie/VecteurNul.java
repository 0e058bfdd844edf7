/*
 * Null vector built by the inherited no-argument constructor; its invariant also requires a zero
 * module.
 */
package jus.util.geometrie;

public final class VecteurNul extends Vecteur {
	protected boolean _invariant() {
		if (super._invariant() && this.module() == 0.0) {
			return true;
		} else {
			return false;
		}
	}
}
