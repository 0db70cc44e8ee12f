package com.pelvebex.mathematicsplus;

/**
 * Requests the game core sends to the Android side: ads, Google Play Services sign-in, scores,
 * achievements, events, rating, the app wall and the Google sign-in button.
 */
public interface IActivityRequestHandler {
    
    /**
     * Muestra u oculta los anuncios
     * @param show true o false
     */
    public void showAds(boolean show);
    
    /**
    * Submit a score to the leaderboard
    * 
    * @param highScore
    */
    public void submitScore(long highScore);
    
    /**
    * Submit a event to Google Play Service
    * 
    * @param eventId
    */
    public void submitEvent(String eventId);
    
    /**
    * Shows the leaderboard
    */
    public void showScore();
    
    /**
    * Shows the list of achievements
    */
    public void showAchievement();
    
    /**
    * Unlock an achievement
    * 
    * @param achievementId
    */
    public void unlockAchievement(String achievementId);
    
    /**
    * Returns true if we're signed in
    * 
    * @return true or false
    */
    public boolean isSignedIn();
    
    /**
    * Sign-in method for Google Play Services
    */
    public void signIn();
    
    /**
    * Sign-out method for Google Play Services
    */
    public void signOut();
    
    /**
     * Call Pantalla de valoracion desde Juego
     */
    public void rateGame();
    
    /**
     * Muestra el Muro de Aplicaciones
     */
    public void showWall(boolean show);
    
    /**
     * Muestra u oculta el botón de iniciar sesión en Google
     * @param show true o false
     */
    public void showBotonGoogle(boolean show);
}
