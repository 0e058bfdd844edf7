/*
 * Unit vector built as module 1 at 0 degrees, giving (1, 0); its invariant also requires module 1
 * within EPSILON.
 */
package jus.util.geometrie;

public final class VecteurUnite extends Vecteur {

	public VecteurUnite() {
		super(POLAIRE, 1, 0);
	}

	protected boolean _invariant() {
		if (super._invariant() && Math.abs(this.module() - 1) < EPSILON) {
			return true;
		} else {
			return false;
		}
	}
}
