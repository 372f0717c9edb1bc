/*
 * Runs the title menu: a logo splash, then a background with a "Press 5 to continue" prompt, then
 * a stack of sliding panels whose last element receives input and animation. tick advances the
 * splash timer, slides the top panel in or removes it, and starts or stops the theme music
 * according to Assets.musicEnabled. keyPressed turns game actions into menu choices: help or about
 * pages, a three-slot load box, the music toggle, quitting, or starting play. Starting play hands
 * Game.currentScreen to the loading screen, drops this screen's images and texts, and calls
 * Game.startLevel. paint draws whichever state is active, or a loading bar while Game.loading is
 * set or another screen is current.
 */
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MenuScreen extends Screen {

    /**
     * Splash image; it is set to null once the splash ends so its memory can be reclaimed.
     */
    public Image logo;
    public Image background;
    public boolean musicMuted= false;
    /**
     * Milliseconds added after the first second; the splash ends when slideY >> 3 exceeds
     * Game.height, for example at 1032 with a height of 128.
     */
    public int slideY = 0;
    /**
     * Resting y of the top panel. Slide-in compares scrollY against targetY << 3, while closing
     * copies targetY into the panel's y unshifted.
     */
    public int targetY;
    /**
     * Current y of the sliding top panel, kept shifted left by 3 and lowered by the elapsed
     * milliseconds on each tick.
     */
    public int scrollY;
    /**
     * Main menu index in item order: 0 New game, 1 Continue, 2 Load, 3 Help, 4 Music, 5 About, 6
     * Exit. keyPressed mirrors it into the main panel's selectedIndex.
     */
    public int selected = 0;
    public Vector panels;
    /**
     * Emptiness of save slots 0 to 2, read from SaveStore when the load box opens and shown as "(
     * )" when empty and "(X)" when filled.
     */
    public boolean[] slotsEmpty = new boolean[3];
    public boolean panelsVisible = false;
    public boolean closing = false;
    public boolean scrolling = false;
    public boolean showingLogo = true;
    public boolean savePanelOpen = false;
    public boolean creditsOpen = false;
    public boolean helpOpen= false;
    /**
     * Current page of creditsText or helpText. Pages start at 1 because row 0 of both arrays is a
     * placeholder that is never shown.
     */
    public int pageIndex = 0;
    /**
     * Highlighted row of the load box, kept within 0 to 2 by keyPressed.
     */
    public int slotIndex= 0;
    public String[] menuItems = {"New game",
        "Continue",
        "Load",
        "Help",
        "Music",
        "About",
        "Exit"
    };
    /**
     * Pages of the About panel, one string array per page; each page is handed whole to the panel
     * as its items.
     */
    public String[][] creditsText = {
        {
            "place_Holder",
            "DO NOT DISPLAY"
        },
        {
            "Essence",
            "Example Studio,",
            "All rights reserved",
            "Essence é a trademark",
            "registered by Example",
            "Studio.",
            "CONTACT:",
            "games@studio.example",
            "Phone: +00 00 0000 0000",
            " ",
            "TEAM",
            "DIRECTOR",
            "Alan Smith",
            " ",
            "GAME DESIGN:",
            "Ben Jones",
            "Carl Brown",
            "Alan Smith",
            "(PRESS 5 TO CONTINUE)"
        },
        {
            "PROGRAMMER:",
            "Ben Jones",
            " ",
            "ARTISTS:",
            "Dan White",
            "Carl Brown",
            " ",
            "QUALITY ASSURANCE",
            "Ed Green",
            "Fay Black",
            "Gus Gray",
            " ",
            " ",
            " ",
            " ",
            " ",
            " ",
            " ",
            "(PRESS 5 TO CONTINUE)"
        }
    };
    /**
     * Pages of the Help panel, laid out like creditsText; the last line of each page names the key
     * that turns it.
     */
    public String[][] helpText = {
        {
            "place_holder",
            "DO NOT DISPLAY"
        },
        {
            "(2, 4, 6, 8)",
            "    MOVES THE POINTER",
            "    IN-BATTLE.",
            " ",
            "(5 or ENTER) SELECTS",
            "    OPTION, PERFORMS ACTION.",
            " ",
            "(7) OPENS THE IN-GAME MENU,",
            "    CANCELS CERTAIN ACTIONS",
            "    AND RETURNS TO THE",
            "    PREVIOUS MENU.",
            "",
            "ABOUT THE GAME:",
            "Essence is a Tactical RPG,",
            "you can move your characters",
            "in the battlefield and",
            "fight against your enemies.",
            "When an enemy is killed,",
            "",
            "(PRESS 5 TO CONTINUE)"
        },
        {
            "your heroes will gain",
            "experience points. When you",
            "have enough points, your",
            "heroes will level up, gaining",
            "new magical skills and",
            "points that can be spent",
            "to improve their stats.",
            "",
            "HOW TO PLAY:",
            "Use the direction pad to move",
            "the pointer, press 5 or Enter",
            "to select your character ",
            "and access the action menu.",
            "From there you can move your",
            "character, attack enemies",
            "that are in range, use skills",
            "and look at your stats.",
            "After moving and/or",
            " ",
            "(PRESS 5 TO CONTINUE)"
        },
        {
            "attacking, press 7 to access",
            "the game menu and choose the",
            "End Turn option. Pressing 7",
            "will also close menus and",
            "cancel certain actions.",
            "On the Stats or Skills",
            "menu, press Left to select",
            "the (?) option, then press",
            "5 or Enter to see what that",
            "stat or skill does.",
            " ",
            "When a character levels up,",
            "check his Stats menu",
            "and use the points you",
            "gained to increase them.",
            "",
            "For cheats, access",
            "www.studio.example",
            " ",
            "(PRESS 5 TO RETURN)"
        },};
    /**
     * Milliseconds since the screen started ticking; the splash begins to advance only once this
     * reaches 1000.
     */
    public long elapsed = 0;
    /**
     * Count of loading frames painted; each paint widens the bar by Game.width / 7 pixels.
     */
    public int loadProgress = 0;

    public MenuScreen() {
        // If either image fails to load, the exception is swallowed and the field stays null;
        // paint skips a null background.
        try {
            logo = Image.createImage("/palmsoft.png");
            background= Image.createImage("/opening.png");
        } catch (IOException e) {

        }
       
        this.panels = new Vector();
        // Main menu panel, 63 pixels wide and centred horizontally, created at half the screen
        // height with a resting y 20 pixels higher. It has type 0, which keyPressed treats as the
        // main menu.
        Panel panel = new Panel(Game.width / 2 - 63 / 2, Game.height / 2,
                63, 72, this.selected, Game.height / 2 - 20, this.menuItems, 0);
        // The item array has already been passed to the panel, so this field is cleared.
        this.menuItems = null;
        this.panels.addElement(panel);
        // Slot 4 is the slot written whenever Music is toggled; loading it here restores that
        // state before tick decides whether to play.
        if(!SaveStore.isEmpty(4))
        {
            SaveStore.load(4);
        }
        if(Assets.musicEnabled)
        {
            Sound.stop();
            Sound.close();
        }
        // paint and keyPressed both require this screen to be current and Game.loading to be false
        // before they show the menu or take input.
        Game.currentScreen = this;
        Game.loading =false;
        // Any player left over is stopped and closed; tick starts the theme again on a later call
        // if music is enabled.
        Sound.stop();
        Sound.close();
    }

    public final void tick(long lapsedTime) {
        elapsed+=lapsedTime;
        // The splash holds for the first 1000 ms, then slideY grows by the frame time until slideY
        // >> 3 passes Game.height. After that the logo is released and the prompt or panels can
        // show.
        if ((slideY >> 3) <= Game.height && (elapsed >= 1000)) {
            slideY += (int) lapsedTime;
        } else if ((slideY >> 3) > Game.height) {
            showingLogo = false;
            logo = null;
        }
        // While sliding in, scrollY drops by the frame's milliseconds and is copied into the top
        // panel's y until it reaches targetY << 3.
        if (scrolling) {
            if (scrollY > (targetY << 3)) {
                scrollY -= (int) lapsedTime;
                ((Panel) panels.lastElement()).y = scrollY;
            }
        }
        // Snaps to the exact resting value because the last step can overshoot: with targetY 44
        // (352 when shifted), scrollY 360 minus a 16 ms frame gives 344, which is reset to 352.
        if (scrolling && (scrollY <= (targetY << 3))) {
            ((Panel) panels.lastElement()).y = targetY << 3;
            scrolling = false;
        }
        // Closing takes a single tick. The top panel gets the y chosen by slidePanel, its items
        // are released and it is removed, leaving the panel below on top.
        if (closing) {
            scrollY = targetY;
            ((Panel) panels.lastElement()).y = scrollY;
            closing = false;
            ((Panel) panels.lastElement()).items = null;
            panels.removeElement(panels.lastElement());
        }
        // The theme starts only when no player exists, so it is not restarted on every tick;
        // musicMuted blocks it.
        if(Assets.musicEnabled&& eMIDlet.instance!= null && Sound.player== null && !musicMuted)
        {
            Sound.close();
            Sound.play("/theme2.mid");
        }
        // When music has been turned off but a player still exists, the thread waits a second
        // before stopping and closing it.
        if(!Assets.musicEnabled && Sound.player!= null )
        {
            try
            {
                Thread.sleep(1000);
            }catch(Exception e){

            }
            Sound.stop();
            Sound.close();
            System.out.println("desligando a musica");
        }
    }

    public final void paint(Graphics g) {
        // The whole screen is cleared to black first, so both the menu and the loading bar start
        // from a blank frame.
        g.setClip(0, 0, Game.width, Game.height);
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, Game.width, Game.height);
        if (!Game.loading && Game.currentScreen == this) {
            g.setClip(0, 0, Game.width, Game.height);
            if (!Game.loading && background != null && Game.currentScreen == this) {
                g.drawImage(this.background, 0, 0, Graphics.TOP | Graphics.LEFT);
            }
            // Panels are painted in stack order, so the top panel is drawn last and covers the
            // ones below it.
            if (panelsVisible && !Game.loading) {
                for (int i = 0; i < this.panels.size(); i++) {

                    ((Panel) this.panels.elementAt(i)).paint(0, null, g);

                }
            } else {
                if (!showingLogo) {
                    // The prompt is drawn four times in black at one-pixel offsets and then once
                    // in white, which gives white text a dark outline.
                    g.setColor(0x000000);
                    // Both prompt lines are placed relative to one fifth of the height above the
                    // bottom: with a height of 160 they start at y 103 and 118.
                    g.drawString("Press 5 to",
                            Game.width / 2 - 1,
                            Game.height - Game.height / 5 - 25, Graphics.HCENTER | Graphics.TOP);
                    g.drawString("Press 5 to",
                            Game.width / 2,
                            Game.height - Game.height / 5 - 1 - 25, Graphics.HCENTER | Graphics.TOP);
                    g.drawString("Press 5 to",
                            Game.width / 2 + 1,
                            Game.height - Game.height / 5 - 25, Graphics.HCENTER | Graphics.TOP);
                    g.drawString("Press 5 to",
                            Game.width / 2,
                            Game.height - Game.height / 5 + 1 - 25, Graphics.HCENTER | Graphics.TOP);
                    g.drawString("continue",
                            Game.width / 2 - 1,
                            Game.height - Game.height / 5 - 10, Graphics.HCENTER | Graphics.TOP);
                    g.drawString("continue",
                            Game.width / 2,
                            Game.height - Game.height / 5 - 1 - 10, Graphics.HCENTER | Graphics.TOP);
                    g.drawString("continue",
                            Game.width / 2 + 1,
                            Game.height - Game.height / 5 - 10, Graphics.HCENTER | Graphics.TOP);
                    g.drawString("continue",
                            Game.width / 2,
                            Game.height - Game.height / 5 + 1 - 10, Graphics.HCENTER | Graphics.TOP);


                    g.setColor(0xFFFFFF);
                    g.drawString("Press 5 to",
                            Game.width / 2,
                            Game.height - Game.height / 5 - 25, Graphics.HCENTER | Graphics.TOP);

                    g.drawString("continue",
                            Game.width / 2,
                            Game.height - Game.height / 5 - 10, Graphics.HCENTER | Graphics.TOP);
                }

            }if (showingLogo) {
                // The splash covers everything drawn before it with white and places the logo
                // centred horizontally, 13 pixels above the middle.
                g.setColor(255, 255, 255);
				g.fillRect(0, 0, Game.width, Game.height);
				if (!Game.loading) {
					g.drawImage(this.logo, Game.width / 2 - this.logo.getWidth() / 2, Game.height / 2 - 13, Graphics.TOP | Graphics.LEFT);
				}
               
            }
            // The load box is a 73 by 45 grey rectangle at (20, 20). Its border is built from
            // pieces of Assets.borderImage, each drawn through a small clip so only the wanted
            // part of the image shows.
            if (savePanelOpen) {
                g.setClip(20, 20, 73, 45);
                g.setColor(85, 85, 85);
                g.fillRect(20, 20, 73, 45);
                g.setClip(18, 24, 6, 16);
				g.drawImage(Assets.borderImage, 18, 16, Graphics.TOP | Graphics.LEFT);
                g.setClip(18, 40, 6, 16);
				g.drawImage(Assets.borderImage, 18, 32, Graphics.TOP | Graphics.LEFT);
                g.setClip(18, 45, 6, 16);
				g.drawImage(Assets.borderImage, 18, 37, Graphics.TOP | Graphics.LEFT);
                g.setClip(89, 24, 6, 16);
				g.drawImage(Assets.borderImage, 89, 16, Graphics.TOP | Graphics.LEFT);
                g.setClip(89, 40, 6, 16);
				g.drawImage(Assets.borderImage, 89, 32, Graphics.TOP | Graphics.LEFT);
                g.setClip(89, 45, 6, 16);
				g.drawImage(Assets.borderImage, 89, 37, Graphics.TOP | Graphics.LEFT);
                // Four 16-pixel edge pieces along the top and bottom, with clips starting at x 26,
                // 42, 58 and 74.
                for (int j = 0; j < 4; j++) {

                    g.setClip((28 + j * 16 - 2),
							16, 16, 6);
					g.drawImage(Assets.borderImage, (20 + j * 16 - 2),
							16, Graphics.TOP | Graphics.LEFT);
                    g.setClip((28 + j * 16 - 2),
							63, 16, 6);
					g.drawImage(Assets.borderImage, (20 + j * 16 - 2),
							63, Graphics.TOP | Graphics.LEFT);
                }
                // Corner pieces, each clipped to 8 by 8 pixels.
                g.setClip(18, 16, 8,8);
				g.drawImage(Assets.borderImage, 18, 16, Graphics.TOP | Graphics.LEFT);
                g.setClip(18, 61, 8,8);
				g.drawImage(Assets.borderImage, 18, 37, Graphics.TOP | Graphics.LEFT);
                g.setClip(87, 16, 8,8);
				g.drawImage(Assets.borderImage, 63, 16, Graphics.TOP | Graphics.LEFT);
                g.setClip(87, 61, 8,8);
				g.drawImage(Assets.borderImage, 63, 37, Graphics.TOP | Graphics.LEFT);
                // The clip is set back to the box so the title, highlight and rows stay inside it.
                g.setClip(20, 20, 73, 45);
                Assets.font.drawString("Load", 30, 23, -1, g);
                
                // Dark red bar behind the highlighted row; rows sit 10 pixels apart from y 33, so
                // slot 2 puts the bar at y 53.
                g.setColor(128, 0, 0);
                g.fillRect(28,
                            33+slotIndex*10,
                            53, 9);
                
                // All three branches draw the same three rows; only the row matching slotIndex
                // gets a colour value other than -1.
                if(slotIndex == 0)
                {
                    Assets.font.drawString("AUTO"+"  "+(slotsEmpty[0]?"( )":"(X)"), 30, 33, -1061294, g);
                    Assets.font.drawString("SAVE A"+(slotsEmpty[1]?"( )":"(X)"), 30, 43, -1, g);
                    Assets.font.drawString("SAVE B"+(slotsEmpty[2]?"( )":"(X)"), 30, 53, -1, g);
                }else if(slotIndex== 1){
                    Assets.font.drawString("AUTO"+"  "+(slotsEmpty[0]?"( )":"(X)"), 30, 33, -1, g);
                    Assets.font.drawString("SAVE A"+(slotsEmpty[1]?"( )":"(X)"), 30, 43, -1061294, g);
                    Assets.font.drawString("SAVE B"+(slotsEmpty[2]?"( )":"(X)"), 30, 53, -1, g);
                }else{
                    Assets.font.drawString("AUTO"+"  "+(slotsEmpty[0]?"( )":"(X)"), 30, 33, -1, g);
                    Assets.font.drawString("SAVE A"+(slotsEmpty[1]?"( )":"(X)"), 30, 43, -1, g);
                    Assets.font.drawString("SAVE B"+(slotsEmpty[2]?"( )":"(X)"), 30, 53, -1061294, g);
                }
                
            }
            System.gc();
        } else {
            // Loading view: x starts at -8 so the first clip, at x + 8, begins at the left edge
            // and shows the image from its eighth column.
            int x = -8;
            int y = Game.height/2;
            g.setColor(85, 85, 85);
            // The bar grows by Game.width / 7 per paint; with a width of 128 that is 18 pixels,
            // reaching 126 pixels after seven frames.
            g.fillRect(0,y, loadProgress*(Game.width/7), 20);
            g.setColor(255,255,255);
            g.drawString("www.studio.example", Game.width / 2, 0, Graphics.HCENTER | Graphics.TOP);
            g.drawString("Loading", Game.width / 2, y, Graphics.HCENTER | Graphics.TOP);
            // Game.width / 16 tiles of 16 pixels form strips just above and below the 20-pixel
            // bar.
            for (int i = 0; i < Game.width / 16; i++) {
                g.setClip(x+8, y - 6, 16, 6);
                g.drawImage(Assets.borderImage, x, y - 6, Graphics.TOP | Graphics.LEFT);
                g.setClip(x+8, y + 20, 16, 6);
                g.drawImage(Assets.borderImage, x, y + 20, Graphics.TOP | Graphics.LEFT);
                x += 16;
            }
            // This counts frames rather than real progress, so the bar advances only when paint is
            // called.
            loadProgress++;
        }
    }

    /**
     * Starts a panel movement only when reset is true. With initialSlide the top panel rises from
     * Game.height << 3 toward its own targetY; otherwise closing is set, and the next tick moves
     * the panel to Game.height + 2 and removes it.
     */
    private void slidePanel(boolean reset, boolean initialSlide) {
        if (reset) {
            if (initialSlide) {
                scrollY = Game.height << 3;
                targetY = ((Panel) panels.lastElement()).targetY;
                scrolling = true;
            } else {
                scrollY = ((Panel) panels.lastElement()).y;
                targetY = Game.height + 2;
                closing = true;
            }
        }

    }

    /**
     * Keys are read as game actions. Input is ignored while a panel moves, while loading, or when
     * another screen is current.
     */
    public final void keyPressed(int keyCode) {
        if(!scrolling && !closing && !Game.loading && Game.currentScreen == this)
        {
            // Works on game actions, so device-specific key codes map to UP, DOWN, FIRE and GAME_A
            // to GAME_C.
            int action = Game.canvas.getGameAction(keyCode);
            // While the load box is open it takes every key and returns, so the main menu does not
            // move underneath it.
            if(savePanelOpen)
            {
                // UP and DOWN keep slotIndex within 0 to 2.
                if(action == Canvas.UP && slotIndex >= 1)
                {
                    slotIndex--;
                }
                if(action == Canvas.DOWN && slotIndex <= 1)
                {
                    slotIndex++;
                }
                if(action == Canvas.FIRE)
                {
                    // FIRE on an empty slot does nothing and leaves the box open.
                    if(!SaveStore.isEmpty(slotIndex)){
                        // Game data is reset to its defaults before the slot is loaded; each row
                        // is copied up to the length of row 0.
                        for(int l= 0; l< Assets.data.length; l++)
                        {
                            for(int k= 0; k < Assets.data[0].length; k++)
                            {
                                Assets.data[l][k]= Assets.defaultData[l][k];
                            }
                        }
                        //set base
                        Game.currentScreen = eMIDlet.loadingScreen;
                        // The loading screen is painted once right away so it is visible while the
                        // level is built inside this call.
                        Game.loading = true;
                        Game.currentScreen.paint(Game.canvas.graphics);
                        // Menu images, texts and panels are released so their memory can be
                        // reclaimed before the level loads.
                        logo = null;
                        background = null;
                        creditsText = null;
                        helpText= null;
                        ((Panel) this.panels.elementAt( 0)).items = null;
                        this.panels.removeAllElements();
                        this.panels = null;
                        // After the slot is loaded, startLevel gets the current Game.level and
                        // false, whereas New game passes level 0 and true.
                        SaveStore.load(slotIndex);
                        System.gc();
                        Game.startLevel(Game.level, false);
                        return;
                    }
                }
                // GAME_A, GAME_B or GAME_C closes the load box.
                if(action == Canvas.GAME_A || action == Canvas.GAME_B || action == Canvas.GAME_C)
                {
                    savePanelOpen = false;
                }
                return;
            }
            // FIRE is ignored while the splash is showing.
            if(action == Canvas.FIRE && !showingLogo)
            {
                // The first FIRE after the prompt slides the main panel in instead of choosing an
                // item.
                if(!panelsVisible || closing)
                {
                    this.slidePanel(true, true);
                    panelsVisible = true;
                    return;
                }
                if(panelsVisible)
                {
                    // The top panel's type selects the handling: 0 is the main menu, 1 a page
                    // panel opened from Help or About.
                    switch(((Panel) this.panels.lastElement()).type)
                    {
                        case 0:
                            // About stacks a new type 1 panel showing page 1 of creditsText.
                            if(selected== 5)
                            {
                                pageIndex = 1;
                                Panel panel = new Panel(32, 380,
                                        Game.width - 1, Game.height - 2, 500, 0,
                                        creditsText[pageIndex], 1);
                                panels.addElement(panel);
                                creditsOpen = true;
                                return;
                            }
                            else if(selected== 3){
                                // Help does the same with page 1 of helpText.
                                pageIndex = 1;
                                Panel panel = new Panel(32, 380,
                                        Game.width - 1, Game.height - 2, 500, 0,
                                        helpText[pageIndex], 1);
                                panels.addElement(panel);
                                helpOpen= true;
                                return;
                            }
                            else if(selected== 0 && !showingLogo)
                            {
                                // New game resets data to defaults, switches to the loading
                                // screen, releases this screen's resources and starts level 0 with
                                // true.
                                for(int l= 0; l< Assets.data.length; l++)
                                {
                                    for(int k= 0; k < Assets.data[0].length; k++)
                                    {
                                        Assets.data[l][k]= Assets.defaultData[l][k];
                                    }
                                }
                                //set base
                                Game.currentScreen = eMIDlet.loadingScreen;
                                Game.loading = true;
                                Game.currentScreen.paint(Game.canvas.graphics);
                                logo = null;
                                background = null;
                                creditsText = null;
                                helpText= null;
                                menuItems= null;
                                ((Panel)this.panels.elementAt(0)).items = null;
                                this.panels.removeAllElements();
                                this.panels= null;
                                System.gc();
                                Game.level = 0;
                                Game.startLevel(0, true);
                                return;
                            }
                            else if(selected == 1 && !showingLogo)
                            {
                                // Continue loads slot 3 and does nothing when that slot is empty.
                                if(!SaveStore.isEmpty(3))
                                {
                                    //set base
                                    Game.currentScreen = eMIDlet.loadingScreen;
                                    Game.loading = true;
                                    Game.currentScreen.paint(Game.canvas.graphics);
                                    logo = null;
                                    background = null;
                                    creditsText = null;
                                    helpText= null; 
                                    ((Panel) this.panels.elementAt( 0)).items = null;
                                    this.panels.removeAllElements();
                                    this.panels= null;
                                    SaveStore.load(3);
                                    Game.startLevel(Game.level, false);
                                    return;
                                }
                            }
                            else if(selected== 2 && !showingLogo)
                            {
                                // Load checks slots 0 to 2 once, when the box opens.
                                slotsEmpty[0] = SaveStore.isEmpty(0);
                                slotsEmpty[1] = SaveStore.isEmpty(1);
                                slotsEmpty[2] = SaveStore.isEmpty(2);
                                savePanelOpen = true;
                            }
                            else if(selected== 4 && !showingLogo)
                            {
                                // Music flips Assets.musicEnabled and writes slot 4 either way;
                                // turning it on restarts the theme unless musicMuted is set.
                                if(!Assets.musicEnabled)
                                {
                                    Assets.musicEnabled = true;
                                    if(!musicMuted)
                                    {
                                        Sound.stop();
                                        Sound.close();
                                        Sound.play("/theme2.mid");
                                    }
                                    SaveStore.save(4, false);
                                    return;
                                }
                                else{
                                    Assets.musicEnabled = false;
                                    Sound.stop();
                                    Sound.close();
                                    SaveStore.save(4, false);
                                    return;
                                }
                            }
                            else if(selected == 6 && !showingLogo)
                            {
                                eMIDlet.quit();
                            }
                            break;
                        case 1:
                            // On a page panel, FIRE turns to the next page while one remains and
                            // otherwise closes the panel. creditsText has three rows, so pages 1
                            // and 2 show; FIRE on page 2 closes the panel and puts the selection
                            // back on About (5).
                            if(creditsOpen)
                            {
                                if(pageIndex+1 < creditsText.length)
                                {
                                    // The panel is told to turn the page, and its items are
                                    // swapped only after it clears pageTurning.
                                    pageIndex++;
                                    ((Panel)this.panels.lastElement()).pageTurning = true;
                                    // wait until the panel has finished turning the page
                                    while(((Panel)this.panels.lastElement()).pageTurning){}
                                    ((Panel) this.panels.lastElement()).items = creditsText[pageIndex];
                                    break;
                                }
                                else{
                                    this.slidePanel(true, false);
                                    pageIndex = 1;
                                    selected= 5;
                                    creditsOpen= false;
                                    break;
                                }
                            }
                            if(helpOpen)
                            {
                                // helpText has four rows, so pages 1 to 3 show before FIRE closes
                                // the panel and puts the selection back on Help (3).
                                if(pageIndex+1 < helpText.length)
                                {
                                    pageIndex++;
                                    ((Panel)this.panels.lastElement()).pageTurning = true;
                                    while(((Panel)this.panels.lastElement()).pageTurning){}
                                    ((Panel) this.panels.lastElement()).items = helpText[pageIndex];
                                    break;
                                }
                                else{
                                    this.slidePanel(true, false);
                                    pageIndex = 1;
                                    helpOpen= false;
                                    selected= 3;
                                    break;
                                }
                            }
                            break;
                            
                    }
                   
                }
            }
            // GAME keys close the top panel when one sits above the main menu and put the
            // selection back on the item that opened it.
            if(action == Canvas.GAME_A || action == Canvas.GAME_B || action == Canvas.GAME_C)
            {
                // The main menu panel itself is never closed, because a panel is popped only when
                // more than one is stacked.
                if(panels.size() > 1)
                {
                    this.slidePanel(true, false);
                }
                if(helpOpen)
                {
                    pageIndex = 1;
                    helpOpen= false;
                    selected=3;
                }
                else if(creditsOpen)
                {
                    pageIndex = 1;
                    helpOpen= false;
                    selected=5;
                }
                helpOpen= false;
                creditsOpen= false;
                return;
            }
            // The selection is read back from the top panel unless it is closing, so navigation
            // continues from the panel's own index.
            if (!closing) {
                selected = ((Panel) this.panels.lastElement()).selectedIndex;
            }
            // UP and DOWN keep selected within 0 to 6, the seven main menu items.
            if (action == Canvas.UP && selected > 0) {
                selected--;
            }
            if (action == Canvas.DOWN && selected < 6) {
                selected++;
            }
            // Only a main menu panel stores the new index; page panels ignore UP and DOWN.
            if (((Panel) this.panels.lastElement()).type == 0) {
                ((Panel) this.panels.lastElement()).selectedIndex = this.selected;
            }

       }

    }
}
