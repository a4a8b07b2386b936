/*
 * Holds one game's sequence number, start and end stamps, duration text and winner number through
 * plain getters and setters, plus one shared instance that getInstance creates on first use.
 */
package vpoint.chinhnb.animalchess.entities;

public class GameRecord {

	int soThuTu;
	String dateStart;
	/**
	 * HistoryGroup parses this with Long.parseLong as epoch milliseconds, so it must hold only
	 * digits.
	 */
	String dateEnd;
	String duration;
	int winner;
	
	public static GameRecord instance;
	
	public int getSTT() {
		return soThuTu;
	}
	public String getDateStart() {
		return dateStart;
	}
	public String getDateEnd() {
		return dateEnd;
	}	
	public String getDuration() {
		return duration;
	}	
	public int getWinner() {
		return winner;
	}
	
	public void setSTT(int stt) {
		this.soThuTu=stt;
	}
	public void setDateStart(String start) {
		this.dateStart=start;
	}
	public void setDateEnd(String end) {
		this.dateEnd=end;
	}	
	public void setDuration(String duration) {
		this.duration=duration;
	}	
	public void setWinner(int winner) {
		this.winner=winner;
	}
	public static GameRecord getInstance() {
		if(instance==null) {
			instance=new GameRecord();
		}
		return instance;
	}
	
}
