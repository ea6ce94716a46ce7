/*
 * Holds one text card: its text, a display colour, the row id, the category table it came from and
 * its fav flag as text. getQotsByCategory fills it.
 */
package com.lorrinex.latest.hotbhojpuri.video.status;

public class DataVsSwipecards {
	public String qte;
	public int color;
	public String remark;
	public String name;
	int _id;
	String _category;
	String _fav;

	public DataVsSwipecards() {
		        
	}
	public DataVsSwipecards(String qte, int color) {
		this.qte = qte;
		this.color = color;
	}
	public int getID(){
		return this._id;
	}
	public void setID(int id){
		this._id = id;
	}
	public void setCategory(String name){this._category = name;}
	public String getCategory(){return this._category;}
	
	public String getFav(){
		return this._fav;
	}
	public void setFav(String fav){
		this._fav = fav;
	}
	

	public String getQuote() {
		return this.qte;
	}

	public void setQuote(String qte) {
		this.qte = qte;
	}

	/**
	 * The int colour is boxed into an Integer on return.
	 */
	public Integer getColor() {
		return this.color;
	}

	public void setColor(int color) {
		this.color = color;
	}
}
