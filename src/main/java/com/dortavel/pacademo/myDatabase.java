/*
 * Keeps game progress and per-user settings in a SQLite database opened through SQLiteOpenHelper.
 * Configuracion gets one row of Musica, Sonido, Rejilla and Zoom values for each user 0, 1 and 2,
 * and Levels gets levels 1 to 300 in blocks of 100 per user, each row holding unlock, beaten, Palo
 * and Tesoro flags with a score and star count. Setters update every row matching the key and
 * return how many rows changed; getters read the first matching row and fall back to "Hola" for
 * strings or 1 for integers when none matches. getMoney and setMoney reuse the score of each
 * block's first level, and getLenguaje and setLenguaje reuse the score of level 300.
 */
package com.dortavel.pacademo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class myDatabase extends SQLiteOpenHelper {

	/**
	 * Loop counter shared by onCreate and unLockTodo; as a field it keeps its last value between
	 * calls, and nothing reads it outside those loops.
	 */
	private int levelIndex;
    static final String dbName="myDB";
    
    static final String tLevels="Levels";
    static final String tConfiguracion="Configuracion";
    
    static final String fLevelID="levelNum";
    /**
     * The stored column name is levelLocked, yet onCreate writes "true" for the open first level
     * of each block and "false" for the rest.
     */
    static final String fLevelUnLocked="levelLocked";
    /**
     * Declared TEXT while onCreate and unLockTodo put the integer 0; SQLite's text affinity stores
     * it as "0", which isLevelxUnLocked then returns as a string.
     */
    static final String fLevelBeat="levelBeat";
    static final String fLevelScore="levelScore";
    static final String fLevelStars="levelStars";
    static final String fLevelPalo="levelPalo";
    static final String fLevelTesoro="levelTesoro";
    
    static final String fUserID="UserNum";
    static final String fSonido="Sonido";
    static final String fMusica="Musica";
    static final String fRejilla="Rejilla";
    static final String fZoom="Zoom";
    
	
	public myDatabase(Context context) {
        // Database version 1; raising it makes SQLiteOpenHelper call onUpgrade, which drops both
        // tables and rebuilds the defaults, wiping all progress and settings.
        super(context, dbName, null, 1);
    }
 
    public void onCreate(SQLiteDatabase db) {
		// Zoom is INTEGER, so the "1" put below is kept as the integer 1 by SQLite's type affinity
		// and isZoom can read it with getInt.
		db.execSQL("CREATE TABLE IF NOT EXISTS "+ tConfiguracion +" (" +
    			fUserID+" INTEGER, " + fSonido + " TEXT, " + fMusica + " TEXT, " + fRejilla + " TEXT, " + fZoom + " INTEGER)");
    	
		db.execSQL("CREATE TABLE IF NOT EXISTS "+ tLevels +" (" +  
				fLevelID +" INTEGER, " + fLevelUnLocked + " TEXT, " + fLevelBeat + " TEXT, "
				+ fLevelPalo + " TEXT, " + fLevelTesoro + " TEXT, "
				+ fLevelScore + " INTEGER, " + fLevelStars + " INTEGER)");
		
		
		// cv2 is reused: each put replaces the value under the same key, so the three inserts
		// yield users 0, 1 and 2 with identical defaults that differ only in UserNum.
		ContentValues cv= new ContentValues();
		ContentValues cv2= new ContentValues();
		
		cv2.put(fUserID, 0);
		cv2.put(fMusica, "true");
		cv2.put(fSonido, "true");
		cv2.put(fRejilla, "false");
		cv2.put(fZoom, "1");
		db.insert(tConfiguracion, null, cv2); //Lo inserta en la base de datos
		cv2.put(fUserID, 1);
		cv2.put(fMusica, "true");
		cv2.put(fSonido, "true");
		cv2.put(fRejilla, "false");
		cv2.put(fZoom, "1");
		db.insert(tConfiguracion, null, cv2); //Lo inserta en la base de datos
		cv2.put(fUserID, 2);
		cv2.put(fMusica, "true");
		cv2.put(fSonido, "true");
		cv2.put(fRejilla, "false");
		cv2.put(fZoom, "1");
		db.insert(tConfiguracion, null, cv2); //Lo inserta en la base de datos
		
		// Inserts levels 1 to 300 as three blocks of 100, all locked but the first of each block.
		// Each block belongs to one user in Configuracion and starts at level 1, 101 or 201.
		for (levelIndex = 0; levelIndex < 300; levelIndex++)
		{	
			cv.put(fLevelID, levelIndex+1);
			// Opens the first level of each block: index 0, 100 and 200 give levels 1, 101 and 201
			// as "true", while index 99 gives level 100 as "false".
			cv.put(fLevelUnLocked, levelIndex % 100 == 0 ? "true" : "false"); 
			cv.put(fLevelBeat, 0);
			cv.put(fLevelScore, 0);
			cv.put(fLevelStars, 0);
			cv.put(fLevelPalo, "false");
			cv.put(fLevelTesoro, "false");
			db.insert(tLevels, null, cv); //Lo inserta en la base de datos
							
		}
		// The table has no key, so this adds a second row for level 1 beside the one from the
		// loop. Levels 1, 101 and 201 end up with two equal rows each. Updates by levelNum change
		// both rows, and reads take whichever row the cursor returns first.
		cv.put(fLevelID, 1);
		cv.put(fLevelUnLocked, "true"); 
		cv.put(fLevelBeat, 0);
		cv.put(fLevelScore, 0);
		cv.put(fLevelStars, 0);
		cv.put(fLevelPalo, "false");
		cv.put(fLevelTesoro, "false");
		db.insert(tLevels, null, cv); //Lo inserta en la base de datos
		
		cv.put(fLevelID, 101);
		cv.put(fLevelUnLocked, "true"); 
		cv.put(fLevelBeat, 0);
		cv.put(fLevelScore, 0);
		cv.put(fLevelStars, 0);
		cv.put(fLevelPalo, "false");
		cv.put(fLevelTesoro, "false");
		db.insert(tLevels, null, cv); //Lo inserta en la base de datos
		
		cv.put(fLevelID, 201);
		cv.put(fLevelUnLocked, "true"); 
		cv.put(fLevelBeat, 0);
		cv.put(fLevelScore, 0);
		cv.put(fLevelStars, 0);
		cv.put(fLevelPalo, "false");
		cv.put(fLevelTesoro, "false");
		db.insert(tLevels, null, cv); //Lo inserta en la base de datos
		
    }
 
 
    /**
     * Drops both tables before onCreate runs again, so an upgrade resets progress, money and
     * settings for every user to the defaults.
     */
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        db.execSQL("DROP TABLE IF EXISTS "+tLevels);
        db.execSQL("DROP TABLE IF EXISTS "+tConfiguracion);
        onCreate(db);
    }
 
    /**
     * Returns the stored "true" or "false" for the level, or "Hola" when no row has that number,
     * such as 0 or 301.
     */
    public String isLevelUnLocked(int ID) {
		
		SQLiteDatabase myDB = this.getReadableDatabase();
		int index;
		String result;
		String[] mySearch={String.valueOf(ID)};
		Cursor myCursor= myDB.rawQuery("SELECT "+fLevelUnLocked + " FROM "+tLevels +" WHERE "+ fLevelID +"=?", mySearch);// Consultar estado de desbloqueo de un determinado nivel
		if(myCursor!=null && myCursor.getCount() > 0 && myCursor.moveToFirst()) {
			index = myCursor.getColumnIndex(fLevelUnLocked);
			result = myCursor.getString(index);
			myCursor.close();
    	}
    	else{ 
    		myCursor.close();  //cerramos el cursor!!
    		result = "Hola";
    	}
		return result;	
	}
    
    /**
     * Sets Musica for one user and returns the updated row count: 1 for users 0 to 2, 0 for any
     * other ID, since onCreate inserts no other user.
     */
    public int Musica(int ID, String valor) {
		SQLiteDatabase myDB = this.getWritableDatabase();
		ContentValues cv= new ContentValues();
		cv.put(fMusica, valor);
		int numRowsAffected = myDB.update(tConfiguracion, cv, fUserID + "=?", new String[]{String.valueOf(ID)});
		return numRowsAffected;
	}
    
    public int Sonido(int ID, String valor) {
		SQLiteDatabase myDB = this.getWritableDatabase();
		ContentValues cv= new ContentValues();
		cv.put(fSonido, valor);
		int numRowsAffected = myDB.update(tConfiguracion, cv, fUserID + "=?", new String[]{String.valueOf(ID)});
		return numRowsAffected;
	}
    
    /**
     * Unlike the string settings, Zoom takes an int, stored in the INTEGER column.
     */
    public int Zoom(int ID, int valor) {
		SQLiteDatabase myDB = this.getWritableDatabase();
		ContentValues cv= new ContentValues();
		cv.put(fZoom, valor);
		int numRowsAffected = myDB.update(tConfiguracion, cv, fUserID + "=?", new String[]{String.valueOf(ID)});
		return numRowsAffected;
	}
    
    public int Rejilla(int ID, String valor) {
		SQLiteDatabase myDB = this.getWritableDatabase();
		ContentValues cv= new ContentValues();
		cv.put(fRejilla, valor);
		int numRowsAffected = myDB.update(tConfiguracion, cv, fUserID + "=?", new String[]{String.valueOf(ID)});
		return numRowsAffected;
	}
    
    /**
     * Returns the user's Musica string as stored, "true" by default, or "Hola" when the user ID
     * has no row; isSonido and isRejilla follow the same pattern.
     */
    public String isMusica(int ID) {
		
		SQLiteDatabase myDB = this.getReadableDatabase();
		int index;
		String result;
		String[] mySearch={String.valueOf(ID)};
		Cursor myCursor= myDB.rawQuery("SELECT "+fMusica + " FROM "+tConfiguracion +" WHERE "+ fUserID +"=?", mySearch);
		if(myCursor!=null && myCursor.getCount() > 0 && myCursor.moveToFirst()) {
			index = myCursor.getColumnIndex(fMusica);
			result = myCursor.getString(index);
			myCursor.close();
    	}
    	else{ 
    		myCursor.close();  //cerramos el cursor!!
    		result = "Hola";
    	}
		return result;	
	}
    
    public String isSonido(int ID) {
		
		SQLiteDatabase myDB = this.getReadableDatabase();
		int index;
		String result;
		String[] mySearch={String.valueOf(ID)};
		Cursor myCursor= myDB.rawQuery("SELECT "+fSonido + " FROM "+tConfiguracion +" WHERE "+ fUserID +"=?", mySearch);
		if(myCursor!=null && myCursor.getCount() > 0 && myCursor.moveToFirst()) {
			index = myCursor.getColumnIndex(fSonido);
			result = myCursor.getString(index);
			myCursor.close();
    	}
    	else{ 
    		myCursor.close();  //cerramos el cursor!!
    		result = "Hola";
    	}
		return result;	
	}
    
    /**
     * Falls back to 1 when the user has no row, the same value onCreate stores, so a missing user
     * cannot be told apart from the default zoom.
     */
    public int isZoom(int ID) {
		
		SQLiteDatabase myDB = this.getReadableDatabase();
		int index, myAnswer = 1;
		String[] mySearch={String.valueOf(ID)};
		Cursor myCursor= myDB.rawQuery("SELECT "+fZoom + " FROM "+tConfiguracion +" WHERE "+ fUserID +"=?", mySearch);
		if(myCursor!=null && myCursor.getCount() > 0 && myCursor.moveToFirst()) {
			index = myCursor.getColumnIndex(fZoom);
			myAnswer = myCursor.getInt(index);
			myCursor.close();
    	}
    	else{ 
    		myCursor.close();  //cerramos el cursor!!
    	}
		return myAnswer;	
	}
    
    public String isRejilla(int ID) {
		
		SQLiteDatabase myDB = this.getReadableDatabase();
		int index;
		String result;
		String[] mySearch={String.valueOf(ID)};
		Cursor myCursor= myDB.rawQuery("SELECT "+fRejilla + " FROM "+tConfiguracion +" WHERE "+ fUserID +"=?", mySearch);
		if(myCursor!=null && myCursor.getCount() > 0 && myCursor.moveToFirst()) {
			index = myCursor.getColumnIndex(fRejilla);
			result = myCursor.getString(index);
			myCursor.close();
    	}
    	else{ 
    		myCursor.close();  //cerramos el cursor!!
    		result = "Hola";
    	}
		return result;	
	}
    
    public String isPaloUnLocked(int ID) {
		
		SQLiteDatabase myDB = this.getReadableDatabase();
		int index;
		String result;
		String[] mySearch={String.valueOf(ID)};
		Cursor myCursor= myDB.rawQuery("SELECT "+fLevelPalo + " FROM "+tLevels +" WHERE "+ fLevelID +"=?", mySearch);
		if(myCursor!=null && myCursor.getCount() > 0 && myCursor.moveToFirst()) {
			index = myCursor.getColumnIndex(fLevelPalo);
			result = myCursor.getString(index);
			myCursor.close();
    	}
    	else{ 
    		myCursor.close();  //cerramos el cursor!!
    		result = "Hola";
    	}
		return result;	
	}
    
    public String isTesoroUnLocked(int ID) {
		
		SQLiteDatabase myDB = this.getReadableDatabase();
		int index;
		String result;
		String[] mySearch={String.valueOf(ID)};
		Cursor myCursor= myDB.rawQuery("SELECT "+fLevelTesoro + " FROM "+tLevels +" WHERE "+ fLevelID +"=?", mySearch);
		if(myCursor!=null && myCursor.getCount() > 0 && myCursor.moveToFirst()) {
			index = myCursor.getColumnIndex(fLevelTesoro);
			result = myCursor.getString(index);
			myCursor.close();
    	}
    	else{ 
    		myCursor.close();  //cerramos el cursor!!
    		result = "Hola";
    	}
		return result;	
	}
    
    /**
     * Reads the levelBeat column, not the unlock flag; a level never passed through unLockxLevel
     * yields "0" from the integer stored at creation.
     */
    public String isLevelxUnLocked(int ID) {
		
		SQLiteDatabase myDB = this.getReadableDatabase();
		int index;
		String result;
		String[] mySearch={String.valueOf(ID)};
		Cursor myCursor= myDB.rawQuery("SELECT "+fLevelBeat + " FROM "+tLevels +" WHERE "+ fLevelID +"=?", mySearch);
		if(myCursor!=null && myCursor.getCount() > 0 && myCursor.moveToFirst()) {
			index = myCursor.getColumnIndex(fLevelBeat);
			result = myCursor.getString(index);
			myCursor.close();
    	}
    	else{ 
    		myCursor.close();  //cerramos el cursor!!
    		result = "Hola";
    	}
		return result;	
	}
    
	/**
	 * Updates every row with that level number and returns the count, which is 2 for levels 1, 101
	 * and 201 and 1 for the others.
	 */
	public int unLockLevel(int ID, String isUnLocked)
	{
		SQLiteDatabase myDB = this.getWritableDatabase();
		ContentValues cv= new ContentValues();
		cv.put(fLevelUnLocked, isUnLocked);
		int numRowsAffected = myDB.update(tLevels, cv, fLevelID + "=?", new String[]{String.valueOf(ID)});
		return numRowsAffected;
	}
	
	public int unLockPalo(int ID, String isUnLocked)
	{
		SQLiteDatabase myDB = this.getWritableDatabase();
		ContentValues cv= new ContentValues();
		cv.put(fLevelPalo, isUnLocked);
		int numRowsAffected = myDB.update(tLevels, cv, fLevelID + "=?", new String[]{String.valueOf(ID)});
		return numRowsAffected;
	}
	
	public int unLockTesoro(int ID, String isUnLocked)
	{
		SQLiteDatabase myDB = this.getWritableDatabase();
		ContentValues cv= new ContentValues();
		cv.put(fLevelTesoro, isUnLocked);
		int numRowsAffected = myDB.update(tLevels, cv, fLevelID + "=?", new String[]{String.valueOf(ID)});
		return numRowsAffected;
	}
	
	/**
	 * Resets the first 30 levels of a user's block: User 1 covers levels 101 to 130. All 30, the
	 * block's first level included, become "false" with score, stars and flags zeroed, so the
	 * money kept in that first level's score is cleared too.
	 */
	public int unLockTodo(int User)
	{
	int numRowsAffected = 0;
	SQLiteDatabase myDB = this.getWritableDatabase();
	ContentValues cv= new ContentValues();
	
	for (levelIndex = User*100+0; levelIndex < User*100+30; levelIndex++)
	{	
		cv.put(fLevelID, levelIndex+1); 
		cv.put(fLevelUnLocked, "false"); 
		cv.put(fLevelBeat, 0);
		cv.put(fLevelScore, 0);
		cv.put(fLevelStars, 0);
		cv.put(fLevelPalo, "false");
		cv.put(fLevelTesoro, "false");
		// numRowsAffected is overwritten on each pass, so the method returns only the count for
		// the last level, User*100+30.
		numRowsAffected = myDB.update(tLevels, cv, fLevelID + "=?", new String[]{String.valueOf(levelIndex+1)});
	}
	return numRowsAffected;
	}
	
	public int unLockxLevel(int ID, String isUnLocked)
	{
		SQLiteDatabase myDB = this.getWritableDatabase();
		ContentValues cv= new ContentValues();
		cv.put(fLevelBeat, isUnLocked);
		int numRowsAffected = myDB.update(tLevels, cv, fLevelID + "=?", new String[]{String.valueOf(ID)});
		return numRowsAffected;
	}
	
	/**
	 * The money of user User is the score of level User*100+1, so user 2 reads level 201. Returns
	 * 1 when no row matches, though onCreate stores 0.
	 */
	public int getMoney(int User)
	{
		SQLiteDatabase myDB = this.getReadableDatabase();
		int index, myAnswer = 1;
		String[] mySearch={String.valueOf(User*100+1)};
		Cursor myCursor= myDB.rawQuery("SELECT "+fLevelScore+ " FROM "+tLevels +" WHERE "+ fLevelID +"=?", mySearch);
		if(myCursor!=null && myCursor.getCount() > 0 && myCursor.moveToFirst()) {
			index = myCursor.getColumnIndex(fLevelScore);
			myAnswer = myCursor.getInt(index);
			myCursor.close();
    	}
    	else{ 
    		myCursor.close();  //cerramos el cursor!!
    	}
		return myAnswer;	
	}
	
	/**
	 * Money comes first, then the user; writes the score of level User*100+1, matching getMoney,
	 * and returns 2 while that level keeps its two rows from onCreate.
	 */
	public int setMoney(int Money, int User) 
	{
		SQLiteDatabase myDB = this.getWritableDatabase();
		ContentValues cv= new ContentValues();
		cv.put(fLevelScore, Money);
		int numRowsAffected = myDB.update(tLevels, cv, fLevelID + "=?", new String[]{String.valueOf(User*100+1)});
		return numRowsAffected;
	}
	
	/**
	 * Returns the star count of the first matching row, or 1 when none matches, while new levels
	 * start with 0.
	 */
	public int getStars(int ID)
	{
		SQLiteDatabase myDB = this.getReadableDatabase();
		int index, myAnswer = 1;
		String[] mySearch={String.valueOf(ID)};
		Cursor myCursor= myDB.rawQuery("SELECT "+fLevelStars+ " FROM "+tLevels +" WHERE "+ fLevelID +"=?", mySearch);
		if(myCursor!=null && myCursor.getCount() > 0 && myCursor.moveToFirst()) {
			index = myCursor.getColumnIndex(fLevelStars);
			myAnswer = myCursor.getInt(index);
			myCursor.close();
    	}
    	else{ 
    		myCursor.close();  //cerramos el cursor!!
    	}
		return myAnswer;	
	}
	
	/**
	 * Star count comes first, then the level number; every row with that number is updated.
	 */
	public int setStars(int Estrellas, int ID) {
		SQLiteDatabase myDB = this.getWritableDatabase();
		ContentValues cv= new ContentValues();
		cv.put(fLevelStars, Estrellas);
		int numRowsAffected = myDB.update(tLevels, cv, fLevelID + "=?", new String[]{String.valueOf(ID)});
		return numRowsAffected;
	}
 
	public int getLenguaje()
	{
		SQLiteDatabase myDB = this.getReadableDatabase();
		// Starts at 1, returned if level 300 has no row; onCreate stores 0 in that score.
		int index, myAnswer = 1;
		String[] mySearch={String.valueOf(300)};
		// Reads level 300's score, a cell no profile uses: money lies in levels 1, 101 and 201,
		// and a profile reset clears only the first 30 levels of its block.
		Cursor myCursor= myDB.rawQuery("SELECT "+fLevelScore+ " FROM "+tLevels +" WHERE "+ fLevelID +"=?", mySearch);
		if(myCursor!=null && myCursor.getCount() > 0 && myCursor.moveToFirst()) {
			index = myCursor.getColumnIndex(fLevelScore);
			myAnswer = myCursor.getInt(index);
			myCursor.close();
    	}
    	else{ 
    		myCursor.close();  //cerramos el cursor!!
    	}
		return myAnswer;	
	}

	public int setLenguaje(int Lenguaje) {
		SQLiteDatabase myDB = this.getWritableDatabase();
		ContentValues cv= new ContentValues();
		cv.put(fLevelScore, Lenguaje);
		// Writes the cell getLenguaje reads, apart from every profile's money.
		int numRowsAffected = myDB.update(tLevels, cv, fLevelID + "=?", new String[]{String.valueOf(300)});
		// Returns 1 while level 300 keeps its single row from the creation loop.
		return numRowsAffected;
	}
}
