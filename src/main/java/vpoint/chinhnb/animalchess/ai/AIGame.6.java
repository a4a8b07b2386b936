package vpoint.chinhnb.animalchess.ai;

import vpoint.chinhnb.animalchess.entities.BanCo;
import vpoint.chinhnb.animalchess.entities.QuanCo;

/**
 * Picks one move for leopard2 on a 63-square table with 7 squares per row. Index - 7 is the row
 * above, + 7 the row below, and index % 7 is the column.
 */
public class AIGame {
	private BanCo[] table;
	QuanCo leopard2;
	/**
	 * Per-direction offsets after filtering, where 0 means that direction is ruled out. They stay
	 * readable after the decision.
	 */
	public int nuocDiTrenLeopard;
	public int nuocDiPhaiLeopard;
	public int nuocDiTraiLeopard;
	public int nuocDiDuoiLeopard;
	// nuoc di cua leopard
	private int tren, phai, trai, duoi;
	private int anDuocTrenLeopard, anDuocPhaiLeopard, anDuocTraiLeopard, anDuocDuoiLeopard;
	/**
	 * When set, a surviving direction returns its capture offset ahead of every other move.
	 */
	public boolean anTrenLeopard, anPhaiLeopard, anTraiLeopard, anDuoiLeopard;

	/**
	 * Returns an offset to add to leopard2.viTri, or 0 when every direction is ruled out. It
	 * assumes viTri plus each nonzero offset stays within 0..62, because the target square is
	 * indexed without a bounds check.
	 */
	public int raQuyetDinhChoLeopard() {
		// nuoc tiep theo ra quyet dinh
		int nuoc = 7;
		// Fills tren/phai/trai/duoi and the anDuoc offsets read below. For each direction a
		// nonzero plain offset is used in place of the capture offset.
		tinhToanNuocDiCoTheChoLeopard();

		// khai bao nuoc di xuat phat
		if (tren != 0)
			nuocDiTrenLeopard = tren;
		else
			nuocDiTrenLeopard = anDuocTrenLeopard;
		if (phai != 0)
			nuocDiPhaiLeopard = phai;
		else
			nuocDiPhaiLeopard = anDuocPhaiLeopard;
		if (trai != 0)
			nuocDiTraiLeopard = trai;
		else
			nuocDiTraiLeopard = anDuocTraiLeopard;
		if (duoi != 0)
			nuocDiDuoiLeopard = duoi;
		else
			nuocDiDuoiLeopard = anDuocDuoiLeopard;

		// xet nuoc di trong dk ko ngu va the ko bi an
		if (nuocDiTrenLeopard != 0)
			if (!table[leopard2.viTri + nuocDiTrenLeopard].den1) {
				// A player 1 piece on the target is only attacked when leopard2.anduocTren is
				// nonzero. Otherwise this direction is dropped.
				if (table[leopard2.viTri + nuocDiTrenLeopard].player == 1) {
					if (leopard2.anduocTren != 0) {
						// Drops the target if a player 1 piece next to it has sucmanh 5 or more,
						// or if any player 1 piece is next to it while the target is trap1. The
						// column test keeps -1 from wrapping onto the previous row. For example,
						// index 14 is column 0, so its left side is skipped.
						if ((leopard2.viTri + nuocDiTrenLeopard) % 7 > 0)
							if (table[leopard2.viTri + nuocDiTrenLeopard - 1].player == 1
									&& table[leopard2.viTri + nuocDiTrenLeopard - 1].sucmanh >= 5)
								nuocDiTrenLeopard = 0;
							else if (table[leopard2.viTri + nuocDiTrenLeopard - 1].player == 1
									&& table[leopard2.viTri + nuocDiTrenLeopard].trap1)
								nuocDiTrenLeopard = 0;
						// The neighbour facing back toward the leopard is not checked, so only the
						// squares left of, above and right of the target are looked at.
						if (leopard2.viTri + nuocDiTrenLeopard - 7 >= 0)
							if (table[leopard2.viTri + nuocDiTrenLeopard - 7].player == 1
									&& table[leopard2.viTri + nuocDiTrenLeopard - 7].sucmanh >= 5)
								nuocDiTrenLeopard = 0;
							else if (table[leopard2.viTri + nuocDiTrenLeopard - 7].player == 1
									&& table[leopard2.viTri + nuocDiTrenLeopard].trap1)
								nuocDiTrenLeopard = 0;
						if ((leopard2.viTri + nuocDiTrenLeopard) % 7 < 6)
							if (table[leopard2.viTri + nuocDiTrenLeopard + 1].player == 1
									&& table[leopard2.viTri + nuocDiTrenLeopard + 1].sucmanh >= 5)
								nuocDiTrenLeopard = 0;
							else if (table[leopard2.viTri + nuocDiTrenLeopard + 1].player == 1
									&& table[leopard2.viTri + nuocDiTrenLeopard].trap1)
								nuocDiTrenLeopard = 0;
					} else
						nuocDiTrenLeopard = 0;
				} else {
					// When the target holds no player 1 piece, the same neighbour checks run
					// without the anduocTren condition.
					if ((leopard2.viTri + nuocDiTrenLeopard) % 7 > 0)
						if (table[leopard2.viTri + nuocDiTrenLeopard - 1].player == 1
								&& table[leopard2.viTri + nuocDiTrenLeopard - 1].sucmanh >= 5)
							nuocDiTrenLeopard = 0;
						else if (table[leopard2.viTri + nuocDiTrenLeopard - 1].player == 1
								&& table[leopard2.viTri + nuocDiTrenLeopard].trap1)
							nuocDiTrenLeopard = 0;
					if (leopard2.viTri + nuocDiTrenLeopard - 7 >= 0)
						if (table[leopard2.viTri + nuocDiTrenLeopard - 7].player == 1
								&& table[leopard2.viTri + nuocDiTrenLeopard - 7].sucmanh >= 5)
							nuocDiTrenLeopard = 0;
						else if (table[leopard2.viTri + nuocDiTrenLeopard - 7].player == 1
								&& table[leopard2.viTri + nuocDiTrenLeopard].trap1)
							nuocDiTrenLeopard = 0;
					if ((leopard2.viTri + nuocDiTrenLeopard) % 7 < 6)
						if (table[leopard2.viTri + nuocDiTrenLeopard + 1].player == 1
								&& table[leopard2.viTri + nuocDiTrenLeopard + 1].sucmanh >= 5)
							nuocDiTrenLeopard = 0;
						else if (table[leopard2.viTri + nuocDiTrenLeopard + 1].player == 1
								&& table[leopard2.viTri + nuocDiTrenLeopard].trap1)
							nuocDiTrenLeopard = 0;
				}
			}
		if (nuocDiDuoiLeopard != 0)
			if (!table[leopard2.viTri + nuocDiDuoiLeopard].den1) {
				if (table[leopard2.viTri + nuocDiDuoiLeopard].player == 1) {
					if (leopard2.anduocDuoi != 0) {
						if ((leopard2.viTri + nuocDiDuoiLeopard) % 7 > 0)
							if (table[leopard2.viTri + nuocDiDuoiLeopard - 1].player == 1
									&& table[leopard2.viTri + nuocDiDuoiLeopard - 1].sucmanh >= 5)
								nuocDiDuoiLeopard = 0;
							else if (table[leopard2.viTri + nuocDiDuoiLeopard - 1].player == 1
									&& table[leopard2.viTri + nuocDiDuoiLeopard].trap1)
								nuocDiDuoiLeopard = 0;
						// 62 is the last index, so + 7 stays on the board.
						if (leopard2.viTri + nuocDiDuoiLeopard + 7 <= 62)
							if (table[leopard2.viTri + nuocDiDuoiLeopard + 7].player == 1
									&& table[leopard2.viTri + nuocDiDuoiLeopard + 7].sucmanh >= 5)
								nuocDiDuoiLeopard = 0;
							else if (table[leopard2.viTri + nuocDiDuoiLeopard + 7].player == 1
									&& table[leopard2.viTri + nuocDiDuoiLeopard].trap1)
								nuocDiDuoiLeopard = 0;
						if ((leopard2.viTri + nuocDiDuoiLeopard) % 7 < 6)
							if (table[leopard2.viTri + nuocDiDuoiLeopard + 1].player == 1
									&& table[leopard2.viTri + nuocDiDuoiLeopard + 1].sucmanh >= 5)
								nuocDiDuoiLeopard = 0;
							else if (table[leopard2.viTri + nuocDiDuoiLeopard + 1].player == 1
									&& table[leopard2.viTri + nuocDiDuoiLeopard].trap1)
								nuocDiDuoiLeopard = 0;
					} else
						nuocDiDuoiLeopard = 0;
				} else {
					if ((leopard2.viTri + nuocDiDuoiLeopard) % 7 > 0)
						if (table[leopard2.viTri + nuocDiDuoiLeopard - 1].player == 1
								&& table[leopard2.viTri + nuocDiDuoiLeopard - 1].sucmanh >= 5)
							nuocDiDuoiLeopard = 0;
						else if (table[leopard2.viTri + nuocDiDuoiLeopard - 1].player == 1
								&& table[leopard2.viTri + nuocDiDuoiLeopard].trap1)
							nuocDiDuoiLeopard = 0;
					if (leopard2.viTri + nuocDiDuoiLeopard + 7 <= 62)
						if (table[leopard2.viTri + nuocDiDuoiLeopard + 7].player == 1
								&& table[leopard2.viTri + nuocDiDuoiLeopard + 7].sucmanh >= 5)
							nuocDiDuoiLeopard = 0;
						else if (table[leopard2.viTri + nuocDiDuoiLeopard + 7].player == 1
								&& table[leopard2.viTri + nuocDiDuoiLeopard].trap1)
							nuocDiDuoiLeopard = 0;
					if ((leopard2.viTri + nuocDiDuoiLeopard) % 7 < 6)
						if (table[leopard2.viTri + nuocDiDuoiLeopard + 1].player == 1
								&& table[leopard2.viTri + nuocDiDuoiLeopard + 1].sucmanh >= 5)
							nuocDiDuoiLeopard = 0;
						else if (table[leopard2.viTri + nuocDiDuoiLeopard + 1].player == 1
								&& table[leopard2.viTri + nuocDiDuoiLeopard].trap1)
							nuocDiDuoiLeopard = 0;
				}
			}
		if (nuocDiTraiLeopard != 0)
			if (!table[leopard2.viTri + nuocDiTraiLeopard].den1) {
				if (table[leopard2.viTri + nuocDiTraiLeopard].player == 1) {
					if (leopard2.anduocTrai != 0) {
						// A left move checks left of, below and above the target. The right-hand
						// neighbour faces the leopard and is not checked.
						if ((leopard2.viTri + nuocDiTraiLeopard) % 7 > 0)
							if (table[leopard2.viTri + nuocDiTraiLeopard - 1].player == 1
									&& table[leopard2.viTri + nuocDiTraiLeopard - 1].sucmanh >= 5)
								nuocDiTraiLeopard = 0;
							else if (table[leopard2.viTri + nuocDiTraiLeopard - 1].player == 1
									&& table[leopard2.viTri + nuocDiTraiLeopard].trap1)
								nuocDiTraiLeopard = 0;
						if (leopard2.viTri + nuocDiTraiLeopard + 7 <= 62)
							if (table[leopard2.viTri + nuocDiTraiLeopard + 7].player == 1
									&& table[leopard2.viTri + nuocDiTraiLeopard + 7].sucmanh >= 5)
								nuocDiTraiLeopard = 0;
							else if (table[leopard2.viTri + nuocDiTraiLeopard + 7].player == 1
									&& table[leopard2.viTri + nuocDiTraiLeopard].trap1)
								nuocDiTraiLeopard = 0;
						if (leopard2.viTri + nuocDiTraiLeopard - 7 >= 0)
							if (table[leopard2.viTri + nuocDiTraiLeopard - 7].player == 1
									&& table[leopard2.viTri + nuocDiTraiLeopard - 7].sucmanh >= 5)
								nuocDiTraiLeopard = 0;
							else if (table[leopard2.viTri + nuocDiTraiLeopard - 7].player == 1
									&& table[leopard2.viTri + nuocDiTraiLeopard].trap1)
								nuocDiTraiLeopard = 0;
					} else
						nuocDiTraiLeopard = 0;
				} else {
					if ((leopard2.viTri + nuocDiTraiLeopard) % 7 > 0)
						if (table[leopard2.viTri + nuocDiTraiLeopard - 1].player == 1
								&& table[leopard2.viTri + nuocDiTraiLeopard - 1].sucmanh >= 5)
							nuocDiTraiLeopard = 0;
						else if (table[leopard2.viTri + nuocDiTraiLeopard - 1].player == 1
								&& table[leopard2.viTri + nuocDiTraiLeopard].trap1)
							nuocDiTraiLeopard = 0;
					if (leopard2.viTri + nuocDiTraiLeopard + 7 <= 62)
						if (table[leopard2.viTri + nuocDiTraiLeopard + 7].player == 1
								&& table[leopard2.viTri + nuocDiTraiLeopard + 7].sucmanh >= 5)
							nuocDiTraiLeopard = 0;
						else if (table[leopard2.viTri + nuocDiTraiLeopard + 7].player == 1
								&& table[leopard2.viTri + nuocDiTraiLeopard].trap1)
							nuocDiTraiLeopard = 0;
					if (leopard2.viTri + nuocDiTraiLeopard - 7 >= 0)
						if (table[leopard2.viTri + nuocDiTraiLeopard - 7].player == 1
								&& table[leopard2.viTri + nuocDiTraiLeopard - 7].sucmanh >= 5)
							nuocDiTraiLeopard = 0;
						else if (table[leopard2.viTri + nuocDiTraiLeopard - 7].player == 1
								&& table[leopard2.viTri + nuocDiTraiLeopard].trap1)
							nuocDiTraiLeopard = 0;
				}
			}
		if (nuocDiPhaiLeopard != 0)
			if (!table[leopard2.viTri + nuocDiPhaiLeopard].den1) {
				if (table[leopard2.viTri + nuocDiPhaiLeopard].player == 1) {
					if (leopard2.anduocPhai != 0) {
						// A right move checks above, below and right of the target. The left-hand
						// neighbour is not checked.
						if (leopard2.viTri + nuocDiPhaiLeopard - 7 >= 0)
							if (table[leopard2.viTri + nuocDiPhaiLeopard - 7].player == 1
									&& table[leopard2.viTri + nuocDiPhaiLeopard - 7].sucmanh >= 5)
								nuocDiPhaiLeopard = 0;
							else if (table[leopard2.viTri + nuocDiPhaiLeopard - 7].player == 1
									&& table[leopard2.viTri + nuocDiPhaiLeopard].trap1)
								nuocDiPhaiLeopard = 0;
						if (leopard2.viTri + nuocDiPhaiLeopard + 7 <= 62)
							if (table[leopard2.viTri + nuocDiPhaiLeopard + 7].player == 1
									&& table[leopard2.viTri + nuocDiPhaiLeopard + 7].sucmanh >= 5)
								nuocDiPhaiLeopard = 0;
							else if (table[leopard2.viTri + nuocDiPhaiLeopard + 7].player == 1
									&& table[leopard2.viTri + nuocDiPhaiLeopard].trap1)
								nuocDiPhaiLeopard = 0;
						if ((leopard2.viTri + nuocDiPhaiLeopard) % 7 < 6)
							if (table[leopard2.viTri + nuocDiPhaiLeopard + 1].player == 1
									&& table[leopard2.viTri + nuocDiPhaiLeopard + 1].sucmanh >= 5)
								nuocDiPhaiLeopard = 0;
							else if (table[leopard2.viTri + nuocDiPhaiLeopard + 1].player == 1
									&& table[leopard2.viTri + nuocDiPhaiLeopard].trap1)
								nuocDiPhaiLeopard = 0;
					} else
						nuocDiPhaiLeopard = 0;
				} else {
					if (leopard2.viTri + nuocDiPhaiLeopard - 7 >= 0)
						if (table[leopard2.viTri + nuocDiPhaiLeopard - 7].player == 1
								&& table[leopard2.viTri + nuocDiPhaiLeopard - 7].sucmanh >= 5)
							nuocDiPhaiLeopard = 0;
						else if (table[leopard2.viTri + nuocDiPhaiLeopard - 7].player == 1
								&& table[leopard2.viTri + nuocDiPhaiLeopard].trap1)
							nuocDiPhaiLeopard = 0;
					if (leopard2.viTri + nuocDiPhaiLeopard + 7 <= 62)
						if (table[leopard2.viTri + nuocDiPhaiLeopard + 7].player == 1
								&& table[leopard2.viTri + nuocDiPhaiLeopard + 7].sucmanh >= 5)
							nuocDiPhaiLeopard = 0;
						else if (table[leopard2.viTri + nuocDiPhaiLeopard + 7].player == 1
								&& table[leopard2.viTri + nuocDiPhaiLeopard].trap1)
							nuocDiPhaiLeopard = 0;
					if ((leopard2.viTri + nuocDiPhaiLeopard) % 7 < 6)
						if (table[leopard2.viTri + nuocDiPhaiLeopard + 1].player == 1
								&& table[leopard2.viTri + nuocDiPhaiLeopard + 1].sucmanh >= 5)
							nuocDiPhaiLeopard = 0;
						else if (table[leopard2.viTri + nuocDiPhaiLeopard + 1].player == 1
								&& table[leopard2.viTri + nuocDiPhaiLeopard].trap1)
							nuocDiPhaiLeopard = 0;
				}
			}

		// The order here is up, down, left, right. The capture offset is returned rather than the
		// filtered step, but only if that step survived the checks above.
		if (anTrenLeopard && nuocDiTrenLeopard != 0)
			return anDuocTrenLeopard;
		if (anDuoiLeopard && nuocDiDuoiLeopard != 0)
			return anDuocDuoiLeopard;
		if (anTraiLeopard && nuocDiTraiLeopard != 0)
			return anDuocTraiLeopard;
		if (anPhaiLeopard && nuocDiPhaiLeopard != 0)
			return anDuocPhaiLeopard;

		// di vao o den neu ke ben
		if (leopard2.viTri - 7 >= 0 && table[leopard2.viTri - 7].den1)
			return -7;
		// An adjacent den1 square is taken at once, before the water and three-column checks
		// below. The order is up, left, down, right, and viTri % 7 keeps -1 and +1 in the same
		// row.
		if (leopard2.viTri % 7 > 0 && table[leopard2.viTri - 1].den1)
			return -1;
		if (leopard2.viTri + 7 <= 62 && table[leopard2.viTri + 7].den1)
			return 7;
		if (leopard2.viTri % 7 < 6 && table[leopard2.viTri + 1].den1)
			return 1;

		// the ko bi an
		if (nuocDiTrenLeopard != 0)
			if (leopard2.viTri + nuocDiTrenLeopard - 28 >= 0)
				if (table[leopard2.viTri + nuocDiTrenLeopard - 7].water
						&& !table[leopard2.viTri + nuocDiTrenLeopard - 28].water
						&& table[leopard2.viTri + nuocDiTrenLeopard - 28].sucmanh >= 6
						&& table[leopard2.viTri + nuocDiTrenLeopard - 28].sucmanh <= 7)
					nuocDiTrenLeopard = 0;
		// Any piece with sucmanh 6 or 7 three columns away in the same row rules out the target,
		// whoever owns it. The checks % 7 > 2 and % 7 < 4 keep -3 and +3 inside the row. For
		// example, column 3 checks both column 0 and column 6.
		if (nuocDiTrenLeopard != 0)
			if ((leopard2.viTri + nuocDiTrenLeopard) % 7 > 2)
				if (table[leopard2.viTri + nuocDiTrenLeopard - 3].sucmanh >= 6
						&& table[leopard2.viTri + nuocDiTrenLeopard - 3].sucmanh <= 7)
					nuocDiTrenLeopard = 0;
		if (nuocDiTrenLeopard != 0)
			if ((leopard2.viTri + nuocDiTrenLeopard) % 7 < 4)
				if (table[leopard2.viTri + nuocDiTrenLeopard + 3].sucmanh >= 6
						&& table[leopard2.viTri + nuocDiTrenLeopard + 3].sucmanh <= 7)
					nuocDiTrenLeopard = 0;

		// 28 is four rows. The target is dropped when the next square in that direction is water,
		// the square four rows on is not water, and that square holds sucmanh 6 or 7. Only the
		// first of those rows is tested for water.
		if (nuocDiDuoiLeopard != 0)
			if (leopard2.viTri + nuocDiDuoiLeopard + 28 <= 62)
				if (table[leopard2.viTri + nuocDiDuoiLeopard + 7].water
						&& !table[leopard2.viTri + nuocDiDuoiLeopard + 28].water
						&& table[leopard2.viTri + nuocDiDuoiLeopard + 28].sucmanh >= 6
						&& table[leopard2.viTri + nuocDiDuoiLeopard + 28].sucmanh <= 7)
					nuocDiDuoiLeopard = 0;
		if (nuocDiDuoiLeopard != 0)
			if ((leopard2.viTri + nuocDiDuoiLeopard) % 7 > 2)
				if (table[leopard2.viTri + nuocDiDuoiLeopard - 3].sucmanh >= 6
						&& table[leopard2.viTri + nuocDiDuoiLeopard - 3].sucmanh <= 7)
					nuocDiDuoiLeopard = 0;
		if (nuocDiDuoiLeopard != 0)
			if ((leopard2.viTri + nuocDiDuoiLeopard) % 7 < 4)
				if (table[leopard2.viTri + nuocDiDuoiLeopard + 3].sucmanh >= 6
						&& table[leopard2.viTri + nuocDiDuoiLeopard + 3].sucmanh <= 7)
					nuocDiDuoiLeopard = 0;

		// Left and right moves test for water both above and below the target, not along the row.
		if (nuocDiTraiLeopard != 0)
			if (leopard2.viTri + nuocDiTraiLeopard + 28 <= 62)
				if (table[leopard2.viTri + nuocDiTraiLeopard + 7].water
						&& !table[leopard2.viTri + nuocDiTraiLeopard + 28].water
						&& table[leopard2.viTri + nuocDiTraiLeopard + 28].sucmanh >= 6
						&& table[leopard2.viTri + nuocDiTraiLeopard + 28].sucmanh <= 7)
					nuocDiTraiLeopard = 0;
		if (nuocDiTraiLeopard != 0)
			if (leopard2.viTri + nuocDiTraiLeopard - 28 >= 0)
				if (table[leopard2.viTri + nuocDiTraiLeopard - 7].water
						&& !table[leopard2.viTri + nuocDiTraiLeopard - 28].water
						&& table[leopard2.viTri + nuocDiTraiLeopard - 28].sucmanh >= 6
						&& table[leopard2.viTri + nuocDiTraiLeopard - 28].sucmanh <= 7)
					nuocDiTraiLeopard = 0;

		if (nuocDiPhaiLeopard != 0)
			if (leopard2.viTri + nuocDiPhaiLeopard + 28 <= 62)
				if (table[leopard2.viTri + nuocDiPhaiLeopard + 7].water
						&& !table[leopard2.viTri + nuocDiPhaiLeopard + 28].water
						&& table[leopard2.viTri + nuocDiPhaiLeopard + 28].sucmanh >= 6
						&& table[leopard2.viTri + nuocDiPhaiLeopard + 28].sucmanh <= 7)
					nuocDiPhaiLeopard = 0;
		if (nuocDiPhaiLeopard != 0)
			if (leopard2.viTri + nuocDiPhaiLeopard - 28 >= 0)
				if (table[leopard2.viTri + nuocDiPhaiLeopard - 7].water
						&& !table[leopard2.viTri + nuocDiPhaiLeopard - 28].water
						&& table[leopard2.viTri + nuocDiPhaiLeopard - 28].sucmanh >= 6
						&& table[leopard2.viTri + nuocDiPhaiLeopard - 28].sucmanh <= 7)
					nuocDiPhaiLeopard = 0;

		// duong den 2-6
		if (leopard2.viTri >= 2 && leopard2.viTri <= 6) {
			// Indices 2 to 6 use their own preference: left, down, up, right. If all four are 0
			// this falls through to the general order, which then also yields 0.
			if (nuocDiTraiLeopard != 0)
				return nuocDiTraiLeopard;
			else if (nuocDiDuoiLeopard != 0)
				return nuocDiDuoiLeopard;
			else if (nuocDiTrenLeopard != 0)
				return nuocDiTrenLeopard;
			else if (nuocDiPhaiLeopard != 0)
				return nuocDiPhaiLeopard;
		}
		// The general preference is up, right, left, down, giving 0 when nothing survives.
		if (nuocDiTrenLeopard != 0)
			nuoc = nuocDiTrenLeopard;
		else if (nuocDiPhaiLeopard != 0)
			nuoc = nuocDiPhaiLeopard;
		else if (nuocDiTraiLeopard != 0)
			nuoc = nuocDiTraiLeopard;
		else if (nuocDiDuoiLeopard != 0)
			nuoc = nuocDiDuoiLeopard;
		else
			nuoc = 0;
		return nuoc;
	}
}
