/*
 * Models a plane point held in two forms at once: cartesian x,y and polar rho,theta, with theta in
 * radians. Each setter writes one form, sets values within EPSILON to zero and recomputes the
 * other form, which keeps both consistent for _invariant. Angles given by callers are in degrees
 * and are normalized into (-PI, PI]. modeAffichage sets a static display mode that every Point
 * shares.
 */
package jus.util.geometrie;

import java.text.DecimalFormat;

import jus.util.assertion.Invariant;
import jus.util.assertion.Require;

public class Point {

	private DecimalFormat format = new DecimalFormat("#.000");
	public static final double EPSILON = 1E-5;
	public static final double PI = Math.PI;
	/**
	 * Display mode shared by all points; the default 0 matches neither constant, so toString
	 * prints both forms.
	 */
	private static int FORMAT = 0;
	public static final int CARTESIEN = 1;
	public static final int POLAIRE = 2;

	public static void modeAffichage(int mode) {
		Point.FORMAT = mode;
	}

	/**
	 * Three-way sign with a dead zone: any value within EPSILON of zero gives 0.0.
	 */
	private static final double sign(double v) {
		return v <= -EPSILON ? -1.0 : Math.abs(v) < EPSILON ? 0.0 : 1.0;
	}

	public static final Point ORIGIN = new PointOrigine();

	/**
	 * Converts degrees to radians in [0, 2*PI); the second modulo handles negatives, e.g. -90
	 * gives -PI/2, then 3*PI/2.
	 */
	protected static double degreToRadian(double a) {
		return (Math.toRadians(a) % (2 * PI) + 2 * PI) % (2 * PI);
	}

	private double rho;
	private double theta;
	private double x;
	private double y;

	public double abscisse() {
		return x;
	}

	public double ordonnee() {
		return y;
	}

	public double module() {
		return rho;
	}

	public double argument() {
		return theta;
	}

	public Point() {
		positionnerCartesien(0, 0);
	}

	public Point(int fmt, double v1, double v2) throws Require {
		// Any fmt other than CARTESIEN is read as polar, with the angle in degrees.
		if (fmt == CARTESIEN) {
			positionnerCartesien(v1, v2);
		} else {
			positionnerPolaire(v1, v2);
		}
	}

	public Point(Point p) {
		positionnerCartesien(p.abscisse(), p.ordonnee());
	}

	private String toStringPolaire() {
		return new StringBuilder("Point{").append(format.format(rho)).append(",").append(format.format(theta))
				.append("}").toString();
	}

	private String toStringCartesien() {
		return new StringBuilder("Point[").append(format.format(x)).append(",").append(format.format(y)).append("]")
				.toString();
	}

	public String toString() {
		if (FORMAT == CARTESIEN) {
			return toStringCartesien();
		} else if (FORMAT == POLAIRE) {
			return toStringPolaire();
		} else {
			// substring(5) drops the "Point" prefix, so only the bracketed coordinates follow the
			// polar form.
			return new StringBuilder(toStringPolaire()).append(toStringCartesien().substring(5)).toString();
		}
	}

	private void ajusterCartesien() {
		x = rho * Math.cos(theta);
		if (Math.abs(x) < EPSILON) {
			x = 0.0;
		}
		y = rho * Math.sin(theta);
		if (Math.abs(y) < EPSILON) {
			y = 0.0;
		}
	}

	private void ajusterPolaire() {
		rho = Math.sqrt(Math.pow(x, 2) + (Math.pow(y, 2)));
		// atan alone only covers (-PI/2, PI/2), so left-half points are shifted by PI: (-1,-1)
		// gives PI/4 - PI = -3*PI/4, and (-1,1) gives -PI/4 + PI = 3*PI/4.
		theta = (x == 0) ? ((y == 0) ? 0 : sign(y) * PI / 2)
				: Math.atan(y / x) + ((x < 0 && y < 0) ? -PI : ((x < 0 && y >= 0) ? PI : 0));
		if (Math.abs(rho) < EPSILON) {
			rho = 0.0;
		}
		if (Math.abs(theta) < EPSILON) {
			theta = 0.0;
		}
	}

	public void positionnerCartesien(double x, double y) {
		this.x = Math.abs(x) < EPSILON ? 0.0 : x;
		this.y = Math.abs(y) < EPSILON ? 0.0 : y;
		ajusterPolaire();
	}

	public void positionnerPolaire(double norme, double a) {
		this.rho = norme;
		this.theta = degreToRadian(a);
		// Moves degreToRadian's [0, 2*PI) result into (-PI, PI]; 270 degrees becomes 3*PI/2, then
		// -PI/2.
		if (theta <= -PI) {
			this.theta += 2 * PI;
		} else if (theta > PI) {
			this.theta -= 2 * PI;
		}
		if (Math.abs(this.rho) < EPSILON) {
			this.rho = 0.0;
		}
		// A point at the origin always gets angle 0, which keeps it canonical.
		if (this.rho == 0.0 || Math.abs(this.theta) < EPSILON) {
			this.theta = 0.0;
		}

		ajusterCartesien();
	}

	public void translation(Vecteur v) {
		positionnerCartesien(x + v.dx(), y + v.dy());
	}

	public void rotation(double a) {
		// theta is stored in radians but positionnerPolaire expects degrees, hence the conversion
		// before adding a.
		positionnerPolaire(rho, Math.toDegrees(theta) + a);
	}

	public void rotation(Point p, double a) throws Require {
		// p may be this point, which the first translation moves: keep a copy of it.
		p = new Point(p);
		translation(new Vecteur(CARTESIEN, -p.abscisse(), -p.ordonnee()));
		rotation(a);
		translation(new Vecteur(CARTESIEN, p.abscisse(), p.ordonnee()));
	}

	public boolean equals(Object p) {
		if (p instanceof Point) {
			return this.equals((Point) p);
		}
		return false;
	}

	/**
	 * Compares only the cartesian coordinates, each within EPSILON.
	 */
	public boolean equals(Point p) {
		boolean returned = (Math.abs(this.abscisse() - p.abscisse()) < EPSILON)
				&& (Math.abs(this.ordonnee() - p.ordonnee()) < EPSILON);
		return returned;
	}

	/**
	 * Throws "cohérent" when the two forms disagree beyond EPSILON. Throws "Canonique" when rho is
	 * positive with theta outside (-PI, PI], or when rho is zero with a nonzero theta.
	 */
	protected void _invariant() throws Invariant {
		if (Math.abs(this.abscisse() - this.module() * Math.cos(this.argument())) < EPSILON
				&& Math.abs(this.ordonnee() - this.module() * Math.sin(this.argument())) < EPSILON) {
			if ((this.module() > 0 && -PI < this.argument() && this.argument() <= PI)
					|| (this.module() == 0 && this.argument() == 0)) {
			} else {
				throw new Invariant("Canonique");
			}
		} else {
			throw new Invariant("cohérent");
		}
	}
}
