package vpoint.chinhnb.animalchess.ai;

import vpoint.chinhnb.animalchess.entities.BanCo;
import vpoint.chinhnb.animalchess.entities.QuanCo;

/**
 * Chooses a move for rat2 on a board of 63 squares (indices 0 to 62), seven per row. A move is an
 * offset added to rat2.viTri: -7 and 7 change the row, -1 and 1 change the column.
 */
public class AIGame {
	QuanCo rat2;
	/**
	 * Plain move offset for each direction; 0 means none. These are not assigned in this method.
	 */
	private int trai, phai, tren, duoi;
	/**
	 * Capture offset for each direction. It is used as the candidate only when the plain offset is
	 * 0, and it is returned when the matching an...Rat flag wins.
	 */
	private int anDuocTraiRat, anDuocPhaiRat, anDuocTrenRat, anDuocDuoiRat;
	/**
	 * Capture flags. They are checked before den1 squares and plain moves in the final choice.
	 */
	public boolean anPhaiRat, anTraiRat, anTrenRat, anDuoiRat;
	/**
	 * Candidate per direction after filtering. A candidate is set to 0 when its target looks
	 * dangerous. These are public and keep the last evaluated values after the call.
	 */
	public int nuocDiPhaiRat, nuocDiTrenRat, nuocDiDuoiRat, nuocDiTraiRat;
	private BanCo[] table;




	/**
	 * Returns the chosen offset, or 0 when all four candidates were filtered out and no capture or
	 * den1 neighbour applies. rat2 and table must be set, and rat2.viTri plus every nonzero offset
	 * must lie in 0..62. The steps run in this order: gather candidates, filter each direction,
	 * then choose by capture, then adjacent den1, then plain move.
	 */
	public int raQuyetDinhChoRat() {
		int ketQua = 7;

		// Must run before the reads below. tren, trai, duoi, phai and the anDuoc fields are not
		// assigned in this method.
		tinhToanNuocDiCoTheChoRat();
		// Co the di nuoc nao thi di
		if (tren != 0) {
			nuocDiTrenRat = tren;
		} else {
			nuocDiTrenRat = anDuocTrenRat;
		}

		if (phai != 0) {
			nuocDiPhaiRat = phai;
		} else {
			nuocDiPhaiRat = anDuocPhaiRat;
		}

		if (trai != 0) {
			nuocDiTraiRat = trai;
		} else {
			nuocDiTraiRat = anDuocTraiRat;
		}

		if (duoi != 0) {
			nuocDiDuoiRat = duoi;
		} else {
			nuocDiDuoiRat = anDuocDuoiRat;
		}

		// ---------------------------------------------------------------------------
		// Neu xet ben nuoc tren
		if (nuocDiTrenRat != 0 && table[rat2.viTri + nuocDiTrenRat].den1 == false) {
			// If the target holds a player 1 piece, the move survives only when rat2.anduocTren is
			// nonzero.
			if (table[rat2.viTri + nuocDiTrenRat].player == 1) {
				if (rat2.anduocTren != 0) {
					// Guard: target % 7 > 0 keeps target - 1 in the same row. For example, target
					// 14 is column 0, and 13 would wrap into the row above.
					if ((rat2.viTri + nuocDiTrenRat) % 7 > 0) {
						// Each neighbour has three drop rules. First, a player 1 piece of sucmanh
						// 1 to 7 with both squares on land. Second, any player 1 piece next to a
						// trap1 target. Third, a player 1 square with rat set, with both squares
						// in water.
						if (table[rat2.viTri + nuocDiTrenRat - 1].player == 1
								&& table[rat2.viTri + nuocDiTrenRat].water == false
								&& table[rat2.viTri + nuocDiTrenRat - 1].water == false
								&& table[rat2.viTri + nuocDiTrenRat - 1].sucmanh >= 1
								&& table[rat2.viTri + nuocDiTrenRat - 1].sucmanh <= 7) {
							// Once the candidate is zeroed, the remaining checks in this direction
							// index around rat2.viTri itself. They can only zero it again.
							nuocDiTrenRat = 0;
						}
						if (table[rat2.viTri + nuocDiTrenRat - 1].player == 1
								&& table[rat2.viTri + nuocDiTrenRat].trap1 == true) {
							nuocDiTrenRat = 0;
						}
						if (table[rat2.viTri + nuocDiTrenRat - 1].player == 1
								&& table[rat2.viTri + nuocDiTrenRat].water == true
								&& table[rat2.viTri + nuocDiTrenRat - 1].water == true
								&& table[rat2.viTri + nuocDiTrenRat - 1].rat == true) {
							nuocDiTrenRat = 0;
						}
					}

					// Guard: target - 7 must not go below square 0.
					if (rat2.viTri + nuocDiTrenRat - 7 >= 0) {
						if (table[rat2.viTri + nuocDiTrenRat - 7].player == 1
								&& table[rat2.viTri + nuocDiTrenRat].water == false
								&& table[rat2.viTri + nuocDiTrenRat - 7].water == false
								&& table[rat2.viTri + nuocDiTrenRat - 7].sucmanh >= 1
								&& table[rat2.viTri + nuocDiTrenRat - 7].sucmanh <= 7) {

							nuocDiTrenRat = 0;
						}
						if (table[rat2.viTri + nuocDiTrenRat - 7].player == 1
								&& table[rat2.viTri + nuocDiTrenRat].trap1 == true) {
							nuocDiTrenRat = 0;
						}
						if (table[rat2.viTri + nuocDiTrenRat - 7].player == 1
								&& table[rat2.viTri + nuocDiTrenRat].water == true
								&& table[rat2.viTri + nuocDiTrenRat - 7].water == true
								&& table[rat2.viTri + nuocDiTrenRat - 7].rat == true) {
							nuocDiTrenRat = 0;
						}
					}

					// Guard: target % 7 < 6 keeps target + 1 in the same row, since column 6 is
					// the last.
					if ((rat2.viTri + nuocDiTrenRat) % 7 < 6) {
						if (table[rat2.viTri + nuocDiTrenRat + 1].player == 1
								&& table[rat2.viTri + nuocDiTrenRat].water == false
								&& table[rat2.viTri + nuocDiTrenRat + 1].water == false
								&& table[rat2.viTri + nuocDiTrenRat + 1].sucmanh >= 1
								&& table[rat2.viTri + nuocDiTrenRat + 1].sucmanh <= 7) {

							nuocDiTrenRat = 0;
						}
						if (table[rat2.viTri + nuocDiTrenRat + 1].player == 1
								&& table[rat2.viTri + nuocDiTrenRat].trap1 == true) {
							nuocDiTrenRat = 0;
						}
						if (table[rat2.viTri + nuocDiTrenRat + 1].player == 1
								&& table[rat2.viTri + nuocDiTrenRat].water == true
								&& table[rat2.viTri + nuocDiTrenRat + 1].water == true
								&& table[rat2.viTri + nuocDiTrenRat + 1].rat == true) {
							nuocDiTrenRat = 0;
						}
					}

				} else {
					nuocDiTrenRat = 0;
				}
			} else {
				// If the target holds no player 1 piece, the same three neighbour rules apply
				// without the anduoc requirement.
				if ((rat2.viTri + nuocDiTrenRat) % 7 > 0) {
					if (table[rat2.viTri + nuocDiTrenRat - 1].player == 1
							&& table[rat2.viTri + nuocDiTrenRat].water == false
							&& table[rat2.viTri + nuocDiTrenRat - 1].water == false
							&& table[rat2.viTri + nuocDiTrenRat - 1].sucmanh >= 1
							&& table[rat2.viTri + nuocDiTrenRat - 1].sucmanh <= 7) {

						nuocDiTrenRat = 0;
					}
					if (table[rat2.viTri + nuocDiTrenRat - 1].player == 1
							&& table[rat2.viTri + nuocDiTrenRat].trap1 == true) {
						nuocDiTrenRat = 0;
					}
					if (table[rat2.viTri + nuocDiTrenRat - 1].player == 1
							&& table[rat2.viTri + nuocDiTrenRat].water == true
							&& table[rat2.viTri + nuocDiTrenRat - 1].water == true
							&& table[rat2.viTri + nuocDiTrenRat - 1].rat == true) {
						nuocDiTrenRat = 0;
					}
				}

				if (rat2.viTri + nuocDiTrenRat - 7 >= 0) {
					if (table[rat2.viTri + nuocDiTrenRat - 7].player == 1
							&& table[rat2.viTri + nuocDiTrenRat].water == false
							&& table[rat2.viTri + nuocDiTrenRat - 7].water == false
							&& table[rat2.viTri + nuocDiTrenRat - 7].sucmanh >= 1
							&& table[rat2.viTri + nuocDiTrenRat - 7].sucmanh <= 7) {

						nuocDiTrenRat = 0;
					}
					if (table[rat2.viTri + nuocDiTrenRat - 7].player == 1
							&& table[rat2.viTri + nuocDiTrenRat].trap1 == true) {
						nuocDiTrenRat = 0;
					}
					if (table[rat2.viTri + nuocDiTrenRat - 7].player == 1
							&& table[rat2.viTri + nuocDiTrenRat].water == true
							&& table[rat2.viTri + nuocDiTrenRat - 7].water == true
							&& table[rat2.viTri + nuocDiTrenRat - 7].rat == true) {
						nuocDiTrenRat = 0;
					}
				}

				if ((rat2.viTri + nuocDiTrenRat) % 7 < 6) {
					if (table[rat2.viTri + nuocDiTrenRat + 1].player == 1
							&& table[rat2.viTri + nuocDiTrenRat].water == false
							&& table[rat2.viTri + nuocDiTrenRat + 1].water == false
							&& table[rat2.viTri + nuocDiTrenRat + 1].sucmanh >= 1
							&& table[rat2.viTri + nuocDiTrenRat + 1].sucmanh <= 7) {
						nuocDiTrenRat = 0;
					}
					if (table[rat2.viTri + nuocDiTrenRat + 1].player == 1
							&& table[rat2.viTri + nuocDiTrenRat].trap1 == true) {
						nuocDiTrenRat = 0;
					}
					if (table[rat2.viTri + nuocDiTrenRat + 1].player == 1
							&& table[rat2.viTri + nuocDiTrenRat].water == true
							&& table[rat2.viTri + nuocDiTrenRat + 1].water == true
							&& table[rat2.viTri + nuocDiTrenRat + 1].rat == true) {
						nuocDiTrenRat = 0;
					}
				}
			}
		} // End tinh nuoc tren

		// ----------------------------------------------------------
		// neu xet ben nuoc duoi
		if (nuocDiDuoiRat != 0 && table[rat2.viTri + nuocDiDuoiRat].den1 == false) {
			// Filter for duoi. It checks the target's neighbours at -1, +7 and +1.
			if (table[rat2.viTri + nuocDiDuoiRat].player == 1) {
				if (rat2.anduocDuoi != 0) {

					if ((rat2.viTri + nuocDiDuoiRat) % 7 > 0) {
						if (table[rat2.viTri + nuocDiDuoiRat - 1].player == 1
								&& table[rat2.viTri + nuocDiDuoiRat].water == false
								&& table[rat2.viTri + nuocDiDuoiRat - 1].water == false
								&& table[rat2.viTri + nuocDiDuoiRat - 1].sucmanh >= 1
								&& table[rat2.viTri + nuocDiDuoiRat - 1].sucmanh <= 7) {

							nuocDiDuoiRat = 0;
						}
						if (table[rat2.viTri + nuocDiDuoiRat - 1].player == 1
								&& table[rat2.viTri + nuocDiDuoiRat].trap1 == true) {
							nuocDiDuoiRat = 0;
						}
						if (table[rat2.viTri + nuocDiDuoiRat - 1].player == 1
								&& table[rat2.viTri + nuocDiDuoiRat].water == true
								&& table[rat2.viTri + nuocDiDuoiRat - 1].water == true
								&& table[rat2.viTri + nuocDiDuoiRat - 1].rat == true) {
							nuocDiDuoiRat = 0;
						}
					}

					// 62 is the last square, so target + 7 must not exceed it.
					if (rat2.viTri + nuocDiDuoiRat + 7 <= 62) {
						if (table[rat2.viTri + nuocDiDuoiRat + 7].player == 1
								&& table[rat2.viTri + nuocDiDuoiRat].water == false
								&& table[rat2.viTri + nuocDiDuoiRat + 7].water == false
								&& table[rat2.viTri + nuocDiDuoiRat + 7].sucmanh >= 1
								&& table[rat2.viTri + nuocDiDuoiRat + 7].sucmanh <= 7) {

							nuocDiDuoiRat = 0;
						}
						if (table[rat2.viTri + nuocDiDuoiRat + 7].player == 1
								&& table[rat2.viTri + nuocDiDuoiRat].trap1 == true) {
							nuocDiDuoiRat = 0;
						}
						if (table[rat2.viTri + nuocDiDuoiRat + 7].player == 1
								&& table[rat2.viTri + nuocDiDuoiRat].water == true
								&& table[rat2.viTri + nuocDiDuoiRat + 7].water == true
								&& table[rat2.viTri + nuocDiDuoiRat + 7].rat == true) {
							nuocDiDuoiRat = 0;
						}
					}

					if ((rat2.viTri + nuocDiDuoiRat) % 7 < 6) {
						if (table[rat2.viTri + nuocDiDuoiRat + 1].player == 1
								&& table[rat2.viTri + nuocDiDuoiRat].water == false
								&& table[rat2.viTri + nuocDiDuoiRat + 1].water == false
								&& table[rat2.viTri + nuocDiDuoiRat + 1].sucmanh >= 1
								&& table[rat2.viTri + nuocDiDuoiRat + 1].sucmanh <= 7) {
							nuocDiDuoiRat = 0;
						}
						if (table[rat2.viTri + nuocDiDuoiRat + 1].player == 1
								&& table[rat2.viTri + nuocDiDuoiRat].trap1 == true) {
							nuocDiDuoiRat = 0;
						}
						if (table[rat2.viTri + nuocDiDuoiRat + 1].player == 1
								&& table[rat2.viTri + nuocDiDuoiRat].water == true
								&& table[rat2.viTri + nuocDiDuoiRat + 1].water == true
								&& table[rat2.viTri + nuocDiDuoiRat + 1].rat == true) {
							nuocDiDuoiRat = 0;
						}
					}
				} else {
					nuocDiDuoiRat = 0;
				}
			}

			else {

				if ((rat2.viTri + nuocDiDuoiRat) % 7 > 0) {
					if (table[rat2.viTri + nuocDiDuoiRat - 1].player == 1
							&& table[rat2.viTri + nuocDiDuoiRat].water == false
							&& table[rat2.viTri + nuocDiDuoiRat - 1].water == false
							&& table[rat2.viTri + nuocDiDuoiRat - 1].sucmanh >= 1
							&& table[rat2.viTri + nuocDiDuoiRat - 1].sucmanh <= 7) {
						nuocDiDuoiRat = 0;
					}
					if (table[rat2.viTri + nuocDiDuoiRat - 1].player == 1
							&& table[rat2.viTri + nuocDiDuoiRat].trap1 == true) {
						nuocDiDuoiRat = 0;
					}
					if (table[rat2.viTri + nuocDiDuoiRat - 1].player == 1
							&& table[rat2.viTri + nuocDiDuoiRat].water == true
							&& table[rat2.viTri + nuocDiDuoiRat - 1].water == true
							&& table[rat2.viTri + nuocDiDuoiRat - 1].rat == true) {
						nuocDiDuoiRat = 0;
					}
				}

				if (rat2.viTri + nuocDiDuoiRat + 7 <= 62) {
					if (table[rat2.viTri + nuocDiDuoiRat + 7].player == 1
							&& table[rat2.viTri + nuocDiDuoiRat].water == false
							&& table[rat2.viTri + nuocDiDuoiRat + 7].water == false
							&& table[rat2.viTri + nuocDiDuoiRat + 7].sucmanh >= 1
							&& table[rat2.viTri + nuocDiDuoiRat + 7].sucmanh <= 7) {

						nuocDiDuoiRat = 0;
					}
					if (table[rat2.viTri + nuocDiDuoiRat + 7].player == 1
							&& table[rat2.viTri + nuocDiDuoiRat].trap1 == true) {
						nuocDiDuoiRat = 0;
					}
					if (table[rat2.viTri + nuocDiDuoiRat + 7].player == 1
							&& table[rat2.viTri + nuocDiDuoiRat].water == true
							&& table[rat2.viTri + nuocDiDuoiRat + 7].water == true
							&& table[rat2.viTri + nuocDiDuoiRat + 7].rat == true) {

						nuocDiDuoiRat = 0;
					}
				}

				if ((rat2.viTri + nuocDiDuoiRat) % 7 < 6) {
					if (table[rat2.viTri + nuocDiDuoiRat + 1].player == 1
							&& table[rat2.viTri + nuocDiDuoiRat].water == false
							&& table[rat2.viTri + nuocDiDuoiRat + 1].water == false
							&& table[rat2.viTri + nuocDiDuoiRat + 1].sucmanh >= 1
							&& table[rat2.viTri + nuocDiDuoiRat + 1].sucmanh <= 7) {

						nuocDiDuoiRat = 0;
					}
					if (table[rat2.viTri + nuocDiDuoiRat + 1].player == 1
							&& table[rat2.viTri + nuocDiDuoiRat].trap1 == true) {
						nuocDiDuoiRat = 0;
					}
					if (table[rat2.viTri + nuocDiDuoiRat + 1].player == 1
							&& table[rat2.viTri + nuocDiDuoiRat].water == true
							&& table[rat2.viTri + nuocDiDuoiRat + 1].water == true
							&& table[rat2.viTri + nuocDiDuoiRat + 1].rat == true) {
						nuocDiDuoiRat = 0;
					}
				}
			}
		}

		// Neu xet ben nuoc trai
		if (nuocDiTraiRat != 0 && table[rat2.viTri + nuocDiTraiRat].den1 == false) {

			// Filter for trai. It checks the target's neighbours at -1, +7 and -7.
			if (table[rat2.viTri + nuocDiTraiRat].player == 1) {
				if (rat2.anduocTrai != 0) {

					if ((rat2.viTri + nuocDiTraiRat) % 7 > 0) {

						if (table[rat2.viTri + nuocDiTraiRat - 1].player == 1
								&& table[rat2.viTri + nuocDiTraiRat].water == false
								&& table[rat2.viTri + nuocDiTraiRat - 1].water == false
								&& table[rat2.viTri + nuocDiTraiRat - 1].sucmanh >= 1
								&& table[rat2.viTri + nuocDiTraiRat - 1].sucmanh <= 7) {
							nuocDiTraiRat = 0;
						}
						if (table[rat2.viTri + nuocDiTraiRat - 1].player == 1
								&& table[rat2.viTri + nuocDiTraiRat].trap1 == true) {
							nuocDiTraiRat = 0;
						}
						if (table[rat2.viTri + nuocDiTraiRat - 1].player == 1
								&& table[rat2.viTri + nuocDiTraiRat].water == true
								&& table[rat2.viTri + nuocDiTraiRat - 1].water == true
								&& table[rat2.viTri + nuocDiTraiRat - 1].rat == true) {
							nuocDiTraiRat = 0;
						}
					}

					if (rat2.viTri + nuocDiTraiRat + 7 <= 62) {
						if (table[rat2.viTri + nuocDiTraiRat + 7].player == 1
								&& table[rat2.viTri + nuocDiTraiRat].water == false
								&& table[rat2.viTri + nuocDiTraiRat + 7].water == false
								&& table[rat2.viTri + nuocDiTraiRat + 7].sucmanh >= 1
								&& table[rat2.viTri + nuocDiTraiRat + 7].sucmanh <= 7) {
							nuocDiTraiRat = 0;
						}
						if (table[rat2.viTri + nuocDiTraiRat + 7].player == 1
								&& table[rat2.viTri + nuocDiTraiRat].trap1 == true) {
							nuocDiTraiRat = 0;
						}
						if (table[rat2.viTri + nuocDiTraiRat + 7].player == 1
								&& table[rat2.viTri + nuocDiTraiRat].water == true
								&& table[rat2.viTri + nuocDiTraiRat + 7].water == true
								&& table[rat2.viTri + nuocDiTraiRat + 7].rat == true) {
							nuocDiTraiRat = 0;
						}
					}
					if (rat2.viTri + nuocDiTraiRat - 7 >= 0) {
						if (table[rat2.viTri + nuocDiTraiRat - 7].player == 1
								&& table[rat2.viTri + nuocDiTraiRat].water == false
								&& table[rat2.viTri + nuocDiTraiRat - 7].water == false
								&& table[rat2.viTri + nuocDiTraiRat - 7].sucmanh >= 1
								&& table[rat2.viTri + nuocDiTraiRat - 7].sucmanh <= 7) {
							nuocDiTraiRat = 0;
						}

						if (table[rat2.viTri + nuocDiTraiRat - 7].player == 1
								&& table[rat2.viTri + nuocDiTraiRat].trap1 == true) {
							nuocDiTraiRat = 0;
						}

						if (table[rat2.viTri + nuocDiTraiRat - 7].player == 1
								&& table[rat2.viTri + nuocDiTraiRat].water == true
								&& table[rat2.viTri + nuocDiTraiRat - 7].water == true
								&& table[rat2.viTri + nuocDiTraiRat - 7].rat == true) {

							nuocDiTraiRat = 0;
						}
					}
				} else {
					nuocDiTraiRat = 0;
				}
			} else {
				if ((rat2.viTri + nuocDiTraiRat) % 7 > 0) {
					if (table[rat2.viTri + nuocDiTraiRat - 1].player == 1
							&& table[rat2.viTri + nuocDiTraiRat].water == false
							&& table[rat2.viTri + nuocDiTraiRat - 1].water == false
							&& table[rat2.viTri + nuocDiTraiRat - 1].sucmanh >= 1
							&& table[rat2.viTri + nuocDiTraiRat - 1].sucmanh <= 7) {
						nuocDiTraiRat = 0;
					}

					if (table[rat2.viTri + nuocDiTraiRat - 1].player == 1
							&& table[rat2.viTri + nuocDiTraiRat].trap1 == true) {
						nuocDiTraiRat = 0;
					}

					if (table[rat2.viTri + nuocDiTraiRat - 1].player == 1
							&& table[rat2.viTri + nuocDiTraiRat].water == true
							&& table[rat2.viTri + nuocDiTraiRat - 1].water == true
							&& table[rat2.viTri + nuocDiTraiRat - 1].rat == true) {
						nuocDiTraiRat = 0;
					}
				}

				if (rat2.viTri + nuocDiTraiRat + 7 <= 62) {
					if (table[rat2.viTri + nuocDiTraiRat + 7].player == 1
							&& table[rat2.viTri + nuocDiTraiRat].water == false
							&& table[rat2.viTri + nuocDiTraiRat + 7].water == false
							&& table[rat2.viTri + nuocDiTraiRat + 7].sucmanh >= 1
							&& table[rat2.viTri + nuocDiTraiRat + 7].sucmanh <= 7) {
						nuocDiTraiRat = 0;
					}

					if (table[rat2.viTri + nuocDiTraiRat + 7].player == 1
							&& table[rat2.viTri + nuocDiTraiRat].trap1 == true) {
						nuocDiTraiRat = 0;
					}

					if (table[rat2.viTri + nuocDiTraiRat + 7].player == 1
							&& table[rat2.viTri + nuocDiTraiRat].water == true
							&& table[rat2.viTri + nuocDiTraiRat + 7].water == true
							&& table[rat2.viTri + nuocDiTraiRat + 7].rat == true) {
						nuocDiTraiRat = 0;
					}
				}
				if (rat2.viTri + nuocDiTraiRat - 7 >= 0) {
					if (table[rat2.viTri + nuocDiTraiRat - 7].player == 1
							&& table[rat2.viTri + nuocDiTraiRat].water == false
							&& table[rat2.viTri + nuocDiTraiRat - 7].water == false
							&& table[rat2.viTri + nuocDiTraiRat - 7].sucmanh >= 1
							&& table[rat2.viTri + nuocDiTraiRat - 7].sucmanh <= 7) {
						nuocDiTraiRat = 0;
					}
					if (table[rat2.viTri + nuocDiTraiRat - 7].player == 1
							&& table[rat2.viTri + nuocDiTraiRat].trap1 == true) {
						nuocDiTraiRat = 0;
					}
					if (table[rat2.viTri + nuocDiTraiRat - 7].player == 1
							&& table[rat2.viTri + nuocDiTraiRat].water == true
							&& table[rat2.viTri + nuocDiTraiRat - 7].water == true
							&& table[rat2.viTri + nuocDiTraiRat - 7].rat == true) {
						nuocDiTraiRat = 0;
					}
				}
			}
		}

		// Neu xet ben nuoc phai
		if (nuocDiPhaiRat != 0 && table[rat2.viTri + nuocDiPhaiRat].den1 == false) {
			// Filter for phai. It checks the target's neighbours at -7, +7 and +1.
			if (table[rat2.viTri + nuocDiPhaiRat].player == 1) {
				if (rat2.anduocPhai != 0) {

					if (rat2.viTri + nuocDiPhaiRat - 7 >= 0) {

						if (table[rat2.viTri + nuocDiPhaiRat - 7].player == 1
								&& table[rat2.viTri + nuocDiPhaiRat].water == false
								&& table[rat2.viTri + nuocDiPhaiRat - 7].water == false
								&& table[rat2.viTri + nuocDiPhaiRat - 7].sucmanh >= 1
								&& table[rat2.viTri + nuocDiPhaiRat - 7].sucmanh <= 7) {
							nuocDiPhaiRat = 0;
						}

						if (table[rat2.viTri + nuocDiPhaiRat - 7].player == 1
								&& table[rat2.viTri + nuocDiPhaiRat].trap1 == true) {
							nuocDiPhaiRat = 0;
						}

						if (table[rat2.viTri + nuocDiPhaiRat - 7].player == 1
								&& table[rat2.viTri + nuocDiPhaiRat].water == true
								&& table[rat2.viTri + nuocDiPhaiRat - 7].water == true
								&& table[rat2.viTri + nuocDiPhaiRat - 7].rat == true) {

							nuocDiPhaiRat = 0;
						}
					}

					if (rat2.viTri + nuocDiPhaiRat + 7 <= 62) {
						if (table[rat2.viTri + nuocDiPhaiRat + 7].player == 1
								&& table[rat2.viTri + nuocDiPhaiRat].water == false
								&& table[rat2.viTri + nuocDiPhaiRat + 7].water == false
								&& table[rat2.viTri + nuocDiPhaiRat + 7].sucmanh >= 1
								&& table[rat2.viTri + nuocDiPhaiRat + 7].sucmanh <= 7) {

							nuocDiPhaiRat = 0;
						}

						if (table[rat2.viTri + nuocDiPhaiRat + 7].player == 1
								&& table[rat2.viTri + nuocDiPhaiRat].trap1 == true) {
							nuocDiPhaiRat = 0;
						}

						if (table[rat2.viTri + nuocDiPhaiRat + 7].player == 1
								&& table[rat2.viTri + nuocDiPhaiRat].water == true
								&& table[rat2.viTri + nuocDiPhaiRat + 7].water == true
								&& table[rat2.viTri + nuocDiPhaiRat + 7].rat == true) {
							nuocDiPhaiRat = 0;
						}
					}

					if ((rat2.viTri + nuocDiPhaiRat) % 7 < 6) {
						if (table[rat2.viTri + nuocDiPhaiRat + 1].player == 1
								&& table[rat2.viTri + nuocDiPhaiRat].water == false
								&& table[rat2.viTri + nuocDiPhaiRat + 1].water == false
								&& table[rat2.viTri + nuocDiPhaiRat + 1].sucmanh >= 1
								&& table[rat2.viTri + nuocDiPhaiRat + 1].sucmanh <= 7) {
							nuocDiPhaiRat = 0;
						}

						if (table[rat2.viTri + nuocDiPhaiRat + 1].player == 1
								&& table[rat2.viTri + nuocDiPhaiRat].trap1 == true) {
							nuocDiPhaiRat = 0;
						}
						if (table[rat2.viTri + nuocDiPhaiRat + 1].player == 1
								&& table[rat2.viTri + nuocDiPhaiRat].water == true
								&& table[rat2.viTri + nuocDiPhaiRat + 1].water == true
								&& table[rat2.viTri + nuocDiPhaiRat + 1].rat == true) {
							nuocDiPhaiRat = 0;
						}
					}
				} else {
					nuocDiPhaiRat = 0;
				}
			} else {

				if (rat2.viTri + nuocDiPhaiRat - 7 >= 0) {
					if (table[rat2.viTri + nuocDiPhaiRat - 7].player == 1
							&& table[rat2.viTri + nuocDiPhaiRat].water == false
							&& table[rat2.viTri + nuocDiPhaiRat - 7].water == false
							&& table[rat2.viTri + nuocDiPhaiRat - 7].sucmanh >= 1
							&& table[rat2.viTri + nuocDiPhaiRat - 7].sucmanh <= 7) {
						nuocDiPhaiRat = 0;
					}

					if (table[rat2.viTri + nuocDiPhaiRat - 7].player == 1
							&& table[rat2.viTri + nuocDiPhaiRat].trap1 == true) {
						nuocDiPhaiRat = 0;
					}

					if (table[rat2.viTri + nuocDiPhaiRat - 7].player == 1
							&& table[rat2.viTri + nuocDiPhaiRat].water == true
							&& table[rat2.viTri + nuocDiPhaiRat - 7].water == true
							&& table[rat2.viTri + nuocDiPhaiRat - 7].rat == true) {
						nuocDiPhaiRat = 0;
					}
				}
				if (rat2.viTri + nuocDiPhaiRat + 7 <= 62) {
					if (table[rat2.viTri + nuocDiPhaiRat + 7].player == 1
							&& table[rat2.viTri + nuocDiPhaiRat].water == false
							&& table[rat2.viTri + nuocDiPhaiRat + 7].water == false
							&& table[rat2.viTri + nuocDiPhaiRat + 7].sucmanh >= 1
							&& table[rat2.viTri + nuocDiPhaiRat + 7].sucmanh <= 7) {
						nuocDiPhaiRat = 0;
					}

					if (table[rat2.viTri + nuocDiPhaiRat + 7].player == 1
							&& table[rat2.viTri + nuocDiPhaiRat].trap1 == true) {
						nuocDiPhaiRat = 0;
					}

					if (table[rat2.viTri + nuocDiPhaiRat + 7].player == 1
							&& table[rat2.viTri + nuocDiPhaiRat].water == true
							&& table[rat2.viTri + nuocDiPhaiRat + 7].water == true
							&& table[rat2.viTri + nuocDiPhaiRat + 7].rat == true) {

						nuocDiPhaiRat = 0;
					}
				}
				if ((rat2.viTri + nuocDiPhaiRat) % 7 < 6) {
					if (table[rat2.viTri + nuocDiPhaiRat + 1].player == 1
							&& table[rat2.viTri + nuocDiPhaiRat].water == false
							&& table[rat2.viTri + nuocDiPhaiRat + 1].water == false
							&& table[rat2.viTri + nuocDiPhaiRat + 1].sucmanh >= 1
							&& table[rat2.viTri + nuocDiPhaiRat + 1].sucmanh <= 7) {

						nuocDiPhaiRat = 0;
					}
					if (table[rat2.viTri + nuocDiPhaiRat + 1].player == 1
							&& table[rat2.viTri + nuocDiPhaiRat].trap1 == true) {
						nuocDiPhaiRat = 0;
					}

					if (table[rat2.viTri + nuocDiPhaiRat + 1].player == 1
							&& table[rat2.viTri + nuocDiPhaiRat].water == true
							&& table[rat2.viTri + nuocDiPhaiRat + 1].water == true
							&& table[rat2.viTri + nuocDiPhaiRat + 1].rat == true) {
						nuocDiPhaiRat = 0;
					}
				}
			}
		}

		// Được ăn thì ăn
		if (anTrenRat && nuocDiTrenRat != 0) {
			ketQua = anDuocTrenRat;
		} else if (anDuoiRat && nuocDiDuoiRat != 0) {
			ketQua = anDuocDuoiRat;
		} else if (anTraiRat && nuocDiTraiRat != 0) {
			ketQua = anDuocTraiRat;
		} else if (anPhaiRat && nuocDiPhaiRat != 0) {
			ketQua = anDuocPhaiRat;
		} else if (rat2.viTri - 7 >= 0 && table[rat2.viTri - 7].den1 == true) {
			ketQua = -7;
		} else if (rat2.viTri % 7 > 0 && table[rat2.viTri - 1].den1 == true) {
			ketQua = -1;
		} else if (rat2.viTri + 7 <= 62 && table[rat2.viTri + 7].den1 == true) {
			ketQua = 7;
		} else if (rat2.viTri % 7 < 6 && table[rat2.viTri + 1].den1 == true) {
			ketQua = 1;
		} else {
			// A move from water onto land is dropped when a sucmanh 6 or 7 piece stands on land in
			// line beyond the target: 4 rows beyond for tren and duoi, 3 columns for trai and
			// phai. Example: rat at 22 with nuocDiTrenRat -7 gives target 15, and square 15 + 28 =
			// 43 is checked.
			if (nuocDiTrenRat != 0 && !table[rat2.viTri + nuocDiTrenRat].water && table[rat2.viTri].water
					&& rat2.viTri + nuocDiTrenRat + 4 * 7 <= 62
					&& !table[rat2.viTri + nuocDiTrenRat + 4 * 7].water
					&& table[rat2.viTri + nuocDiTrenRat + 4 * 7].sucmanh >= 6
					&& table[rat2.viTri + nuocDiTrenRat + 4 * 7].sucmanh <= 7) {
				nuocDiTrenRat = 0;
			}

			// This mirrors the tren check in the other direction. It looks 28 squares before the
			// target, and that index must be 0 or more.
			if (nuocDiDuoiRat != 0 && !table[rat2.viTri + nuocDiDuoiRat].water && table[rat2.viTri].water
					&& rat2.viTri + nuocDiDuoiRat - 4 * 7 >= 0
					&& !table[rat2.viTri + nuocDiDuoiRat - 4 * 7].water
					&& table[rat2.viTri + nuocDiDuoiRat - 4 * 7].sucmanh >= 6
					&& table[rat2.viTri + nuocDiDuoiRat - 4 * 7].sucmanh <= 7) {
				nuocDiDuoiRat = 0;
			}

			// Target column below 4 keeps target + 3 in the same row. For example, column 3 checks
			// column 6.
			if (nuocDiTraiRat != 0 && !table[rat2.viTri + nuocDiTraiRat].water && table[rat2.viTri].water
					&& (rat2.viTri + nuocDiTraiRat) % 7 < 6 - 2 && !table[rat2.viTri + nuocDiTraiRat + 3].water
					&& table[rat2.viTri + nuocDiTraiRat + 3].sucmanh >= 6
					&& table[rat2.viTri + nuocDiTraiRat + 3].sucmanh <= 7) {
				nuocDiTraiRat = 0;
			}

			// Target column above 2 keeps target - 3 at column 0 or more. For example, column 3
			// checks column 0.
			if (nuocDiPhaiRat != 0 && !table[rat2.viTri + nuocDiPhaiRat].water && table[rat2.viTri].water
					&& (rat2.viTri + nuocDiPhaiRat) % 7 > 2 && !table[rat2.viTri + nuocDiPhaiRat - 3].water
					&& table[rat2.viTri + nuocDiPhaiRat - 3].sucmanh >= 6
					&& table[rat2.viTri + nuocDiPhaiRat - 3].sucmanh <= 7) {
				nuocDiPhaiRat = 0;
			}
			// Squares 2 to 6 are columns 2 to 6 of row 0. There the order is trai, duoi, tren,
			// phai instead of the general order below.
			if (rat2.viTri >= 2 && rat2.viTri <= 6) {
				if (nuocDiTraiRat != 0) {
					return nuocDiTraiRat;
				}
				if (nuocDiDuoiRat != 0) {
					return nuocDiDuoiRat;
				}
				if (nuocDiTrenRat != 0) {
					return nuocDiTrenRat;
				}
				if (nuocDiPhaiRat != 0) {
					return nuocDiPhaiRat;
				}
			}

			// General order is tren, phai, trai, duoi. The result is 0 when all four were filtered
			// out.
			ketQua = ((nuocDiTrenRat != 0) ? nuocDiTrenRat
					: (nuocDiPhaiRat != 0) ? nuocDiPhaiRat
							: (nuocDiTraiRat != 0) ? nuocDiTraiRat : (nuocDiDuoiRat != 0) ? nuocDiDuoiRat : 0);
		}

		return ketQua;
	}

}
