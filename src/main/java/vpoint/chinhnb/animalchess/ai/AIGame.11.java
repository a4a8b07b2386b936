package vpoint.chinhnb.animalchess.ai;

import vpoint.chinhnb.animalchess.entities.BanCo;
import vpoint.chinhnb.animalchess.entities.QuanCo;

public class AIGame {

	QuanCo tiger2;
	private BanCo[] table;

	public AIRecord setTiger() {
		return null;
	}

	/**
	 * kiem tra xem quan ho co duong tien ko
	 */
	public boolean kiemTraNuocPhatTrienChoTiger() {
		boolean bTrai = true;
		boolean bPhai = true;
		boolean bTren = true;
		boolean bDuoi = true;
		// Moving up subtracts 7 and sideways adds or subtracts 1. The guard keeps every read below
		// within indices 0..62. For example, viTri 20 passes (20%7=6, 20-14=6, 20+8=28) and reads
		// 13, 14, 12 and 6.
		if (tiger2.viTri - 7 - 7 > 0 && tiger2.viTri % 7 > 2
				&& tiger2.viTri + 1 + 7 < 63) {
			// When the square above has den1 set, a player-1 piece beside it blocks the upward
			// path.
			if (table[tiger2.viTri - 7].den1) {
				if (table[tiger2.viTri - 7 + 1].player == 1)
					bTren = false;
				if (table[tiger2.viTri - 7 - 1].player == 1)
					bTren = false;
			}
			if (table[tiger2.viTri - 7 - 7].sucmanh >= 6)
				bTren = false;
			if (table[tiger2.viTri - 7 - 1].sucmanh >= 6)
				bTren = false;
			if (table[tiger2.viTri - 7 + 1].sucmanh >= 6)
				bTren = false;
		}

		if (tiger2.viTri % 7 > 1 && tiger2.viTri - 7 - 7 > 0
				&& tiger2.viTri + 1 + 7 < 63) {
			System.out.println("aaaa");
			if (table[tiger2.viTri - 1].den1) {
				if (table[tiger2.viTri - 1 + 7].player == 1)
					bTrai = false;
				if (table[tiger2.viTri - 1 - 1].player == 1)
					bTrai = false;
			}
			if (table[tiger2.viTri - 1 - 7].sucmanh >= 6)
				bTrai = false;
			if (table[tiger2.viTri - 1 + 7].sucmanh >= 6)
				bTrai = false;
			if (table[tiger2.viTri - 1 - 1].sucmanh >= 6) {
				System.out.println("bbbb");
				bTrai = false;
			}
		}

		if (tiger2.viTri % 7 > 2 && tiger2.viTri - 7 - 7 > 0
				&& tiger2.viTri + 1 + 7 < 63) {
			if (table[tiger2.viTri + 1].den1) {
				if (table[tiger2.viTri + 1 + 7].player == 1)
					bPhai = false;
				if (table[tiger2.viTri + 1 + 1].player == 1)
					bPhai = false;
			}
			if (table[tiger2.viTri + 1 - 7].sucmanh >= 6)
				bPhai = false;
			if (table[tiger2.viTri + 1 + 7].sucmanh >= 6)
				bPhai = false;
			if (table[tiger2.viTri + 1 + 1].sucmanh >= 6)
				bPhai = false;
		}
		// True only when no direction flag was cleared.
		return (bTrai && bPhai && bTren && bDuoi) ? true : false;
	}

}
