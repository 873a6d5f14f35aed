/*
 * Runs an upgrade shop screen on a 1920 by 1010 virtual view. The screen is built up over a few
 * frames; after that, each frame draws the player, its balls, its gem stockpiles and the shop's
 * price labels, and turns left clicks on fixed rectangles into purchases. Purchases read and write
 * the shared static counters in Global_2, such as the gem stockpiles and the upgrade values, and
 * add to the player's score. Walking into the exit, once rcr.ArriveTimer has counted down,
 * disposes this screen and opens the level picked by Global_2.WhatLevel. The end-game rectangle
 * instead resets all stats and opens the title screen. Escape drives the pause menu through
 * Global_2 flags, and while paused, render hands drawing to the PausePerson menu.
 */
package com.ld58.game;

import Global.Global_2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import effects.FireParticle;
import effects.Torch;

import entities.PausePerson;
import entities.Player;

import levelElements.Exit;

import u.DebugRenderer;
import u.UsefulMethods;

import syrinex.AmethystHUD;
import syrinex.CopperHUD;
import syrinex.DiamondHUD;
import syrinex.GoldHUD;
import syrinex.PlatinumHUD;
import syrinex.RubyHUD;
import syrinex.SapphireHUD;
import syrinex.SilverHUD;
import syrinex.TopazHUD;

public class LoserStore implements Screen {
    /**
     * Supplies the shared batch and font used for all drawing, and setScreen for leaving the shop.
     */
    final rcr game;
    
    private Music levelMusic;
    private OrthographicCamera camera;
    private Viewport vport;
    
    private Player player;

    int currentFrame = 1;
    int MAX_FRAMES = 5;
    public int sw = 1920; //THIS IS THE WIDTH OF THE GAME / THE VIEWPORT / THE VIRTUAL WIDTH
    public int sh = 1010; //THIS IS THE HEIGHT OF THE GAME / THE VIEWPORT / THE VIRTUAL HEIGHT. IT AND THE WINDOW ARE IRRELEVANT TO EACH OTHER
    
    private PausePerson pp;
    private Sound enter;
    private Sound enter2;
    private Sound death;
    
    /**
     * Stays false until the staged loading in render has finished; until then render only draws
     * the loading text and builds one piece per step.
     */
    private boolean isEverythingLoaded;
    /**
     * Text drawn during loading, replaced at each loading step.
     */
    private String whatIsLoading = "";
    
    /**
     * Frames left before the next loading step may run; render counts it down by one each loading
     * frame.
     */
    private int delayTimer;
    /**
     * Delay set after each loading step. With 2, the level step runs on frame 1, the player on
     * frame 3, and loading finishes on frame 5, so the shop first draws on frame 6.
     */
    private int DTSpd = 2;
    
    private boolean isLevelAdded;
    private boolean isPlayerAdded;
    
    private Sound reverseSlide;
    
    private Sound click;
    private Sound click2;
    private Sound click3;
    private Sound click4;
    private Sound click5;
    private Sound click6;
    private Sound click7;
    private Sound boom;
    
    /**
     * Set together with isPlayerAdded, so it only marks that the player step has run and loading
     * may finish.
     */
    private boolean isEvilShipsAdded;
    
    private Torch torch;
    /**
     * Holds the particles taken from the torch during the level loading step.
     */
    public Array<FireParticle> fireParticles;
    
    /**
     * While positive, update shakes the camera and counts this down once per call; at zero, update
     * puts the camera back at cameraInitX and cameraInitY.
     */
    private int cameraShakeTimer;
    /**
     * Rest position that update returns the camera to after shaking; render resets it to the world
     * centre on the first frame.
     */
    private float cameraInitX;
    private float cameraInitY;
    
    /**
     * Lets render set the rest position only once, on its first frame.
     */
    private boolean isCameraPositionInitialized;

/**
 * Keeps the reverse slide sound to a single play, whether the shop is left through the exit or the
 * end-game rectangle.
 */
private boolean playSoundOnce;

    /**
     * Stops the level-end block from running again on later frames once the exit has been reached.
     */
    private boolean onlyGoThroughLevelEndOnce;
    
    // Level Element HUDS
    private AmethystHUD amethystHUD;
    private CopperHUD copperHUD;
    private DiamondHUD diamondHUD;
    private GoldHUD goldHUD;
    private PlatinumHUD platinumHUD;
    private RubyHUD rubyHUD;
    private SapphireHUD sapphireHUD;
    private SilverHUD silverHUD;
    private TopazHUD topazHUD;
    
    // level elements
    private Exit exit;
    
    /**
     * Click areas for the shop items, tested against the mouse in world coordinates through the
     * camera.
     */
    private Rectangle defenseRect;
    private Rectangle maxHealthRect;
    private Rectangle movementSpeedRect;
    private Rectangle punchPowerRect;
    private Rectangle drillRect;
    private Rectangle attackRangeRect;
    private Rectangle fireRateRect;
    
    /**
     * Click area for unlocking the personal gun, whose price is drawn in the row at y 320.
     */
    private Rectangle unlockPersonalGunRect;
    
    /**
     * Click area that ends the run; it lies below the item column, so a click can land in at most
     * one shop rectangle.
     */
    private Rectangle endGameRect;


    /**
     * Loads the music and sound effects, creates the pause menu, the torch, the gem HUD icons and
     * the exit, and lays out the click rectangles. The HUD icons are built at 0,0 because each
     * render call passes the position to draw them at.
     */
    public LoserStore(rcr game) {
        this.game = game;
        camera = new OrthographicCamera();
        vport = new FitViewport(sw, sh, camera);
        
        
        System.out.println("make a crappy loser store");

        levelMusic = Gdx.audio.newMusic(Gdx.files.internal("sfx/nighttimeAmbience.ogg"));
        levelMusic.setLooping(true);
        levelMusic.setVolume(1);
        
        // Centres the camera on the virtual world, at 960, 505.
        camera.position.set(vport.getWorldWidth() / 2, vport.getWorldHeight() / 2, 0);
        
        
        reverseSlide = Gdx.audio.newSound(Gdx.files.internal("sfx/reverseSlide.ogg"));
        
        death = Gdx.audio.newSound(Gdx.files.internal("sfx/death.ogg"));
        
        click = Gdx.audio.newSound(Gdx.files.internal("sfx/click.ogg"));
        click2 = Gdx.audio.newSound(Gdx.files.internal("sfx/click2.ogg"));
        click3 = Gdx.audio.newSound(Gdx.files.internal("sfx/click3.ogg"));
        click4 = Gdx.audio.newSound(Gdx.files.internal("sfx/click4.ogg"));
        click5 = Gdx.audio.newSound(Gdx.files.internal("sfx/click5.ogg"));
        click6 = Gdx.audio.newSound(Gdx.files.internal("sfx/click6.ogg"));
        click7 = Gdx.audio.newSound(Gdx.files.internal("sfx/click7.ogg"));
        boom = Gdx.audio.newSound(Gdx.files.internal("sfx/boom.ogg"));
        
        // The pause menu is placed at the centre of the virtual world, 960, 505.
        pp = new PausePerson(sw/2, sh/2);
        
        enter = Gdx.audio.newSound(Gdx.files.internal("sfx/click7.ogg"));
        enter2 = Gdx.audio.newSound(Gdx.files.internal("sfx/click8.ogg"));
        
        
        torch = new Torch();
        fireParticles = new Array<FireParticle>();
        
        
        
        
        
        // Level Element HUDS
        amethystHUD = new AmethystHUD(0, 0);
        copperHUD = new CopperHUD(0, 0);
        diamondHUD = new DiamondHUD(0, 0);
        goldHUD = new GoldHUD(0, 0);
        platinumHUD = new PlatinumHUD(0, 0);
        rubyHUD = new RubyHUD(0, 0);
        sapphireHUD = new SapphireHUD(0, 0);
        silverHUD = new SilverHUD(0, 0);
        topazHUD = new TopazHUD(0, 0);
        
        
        // Makes sure the arrival delay is at least 500 before the exit can work. For example, 0
        // becomes 500 and 499 becomes 999, while 500 or more is left as it is. At 10 per frame,
        // 500 takes 50 shop frames to run out.
        if(rcr.ArriveTimer < 500) {
            rcr.ArriveTimer += 500;
        }
        
        
        
        
        
        exit = new Exit(200, 200);
        
        
        
        // Item rows are 50 tall and stacked 52 apart, leaving a 2 pixel gap. For example, defense
        // covers y 670 to 720 and max health covers 618 to 668, so the rows never overlap.
        defenseRect = new Rectangle(810, 670, 600, 50);
        maxHealthRect = new Rectangle(810, 618, 600, 50);
        movementSpeedRect = new Rectangle(810, 566, 600, 50);
        punchPowerRect = new Rectangle(810, 514, 600, 50);
        drillRect = new Rectangle(810, 462, 600, 50);
        attackRangeRect = new Rectangle(810, 410, 600, 50);
        fireRateRect = new Rectangle(810, 358, 600, 50);
        
        unlockPersonalGunRect = new Rectangle(810, 306, 600, 50);
        
        // End-game area spans x 1155 to 1755 and y 106 to 156; its label is drawn at 1161, 138
        // inside it.
        endGameRect = new Rectangle(1155, 106, 600, 50);
        
        
        // init camera
        cameraInitX = camera.position.x;
        // Both rest values start as the centre set above, 960 and 505.
        cameraInitY = camera.position.y;
    }

    /**
     * Handles camera shake only. The new position is read when the camera is next updated, here or
     * in the pause branch of render.
     */
    public void update(float dt) {
        // cause update to shake the camera
        if(cameraShakeTimer > 0) {
            // Each shaking call moves the camera randomly through UsefulMethods with the arguments
            // 1 and 4, then refreshes its matrices.
            UsefulMethods.MoveCameraAroundRandomly(camera, 1, 4);
            camera.update();
            cameraShakeTimer--;
        }
        else {
            camera.position.x = cameraInitX;
            camera.position.y = cameraInitY;
        }
    }
    
    @Override
    public void show() {
        // Escape steps back one level of the pause menu at a time, so the checks go from the most
        // specific state to the least. Without that order, a single press while setting a key
        // would also close the key bindings or unpause.
        Gdx.input.setInputProcessor(new InputAdapter(){
            
            @Override
            public boolean keyDown(int keyCode) {
                // Go to pause menu
                if(keyCode == Input.Keys.ESCAPE && !Global_2.IsPaused) {
                    if(!Global_2.SetVolumeToZero) {
                        enter.play(2);
                    }
                    Global_2.IsPaused = true;
                }
                else if(keyCode == Input.Keys.ESCAPE && Global_2.IsPaused && Global_2.IsKeyBindings && Global_2.IsSetKey) {
                    if(!Global_2.SetVolumeToZero) {
                        enter2.play(2);
                    }
                    Global_2.IsSetKey = false; 
                }
                else if(keyCode == Input.Keys.ESCAPE && Global_2.IsPaused && Global_2.IsKeyBindings) {
                    if(!Global_2.SetVolumeToZero) {
                        enter2.play(2);
                    }
                    Global_2.IsKeyBindings = false;
                    pp.IsSwitchingToKeyBindings = true;
                }
                else if(keyCode == Input.Keys.ESCAPE && Global_2.IsPaused) {
                    if(!Global_2.SetVolumeToZero) {
                        enter2.play(2);
                    }
                    Global_2.IsPaused = false;
                }
                
                // Records the pressed key while a key is being set. Escape that cancels setting
                // has already cleared IsSetKey above, so it is not stored.
                if(Global_2.IsSetKey) {
                    Global_2.KeycodeSet = keyCode;
                }
                return true;
            }
            
            @Override
            public boolean touchDown(int x, int y, int pointer, int button) {
                // Mouse buttons can also be bound: the button code is stored as the key code while
                // paused and setting a key.
                if(Global_2.IsSetKey && Global_2.IsPaused) {
                    Global_2.KeycodeSet = button;
                }
                // Returning true marks the event as handled.
                return true;
            }
        });
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        
        ScreenUtils.clear(0, 0, 0, 1f);
        
        // All drawing uses virtual-world coordinates, so positions below are in the 1920 by 1010
        // space.
        game.batch.setProjectionMatrix(camera.combined);
        
        
        // make sure the camera is set to the center of the screen
        if(!isCameraPositionInitialized) {
            // On the first frame the shake rest position is set to the world centre, 960, 505,
            // whatever the window size.
            cameraInitX = vport.getWorldWidth() * 0.5f;
            // Worked values are 1920 times 0.5, giving 960, and 1010 times 0.5, giving 505.
            cameraInitY = vport.getWorldHeight() * 0.5f;
            isCameraPositionInitialized = true;
        }
        
        
        game.batch.begin();
        
        
        // While paused the camera is held at the world centre, whatever shake or reset was in
        // effect.
        if(Global_2.IsPaused) {
            ScreenUtils.clear(0, 0, 0, 1f);
            
            // While paused, the camera is held at the world centre, whatever shake or reset was in
            // effect.
            camera.position.x = vport.getWorldWidth() * 0.5f;
            camera.position.y = vport.getWorldHeight() * 0.5f;
            camera.update();
            
            // The pause menu is given the music so it can act on playback along with drawing.
            pp.RenderEntirePauseMenu(delta, game, game.font, levelMusic, camera);
        }
        else if(!isEverythingLoaded) {
            game.font.setColor(Color.GRAY);
            // Draws the loading text twice with a 2 pixel offset for a shadow. With the camera at
            // 960, 505, the gray copy lands at 420, 763 and the dark gray copy at 418, 765.
            game.font.draw(game.batch, whatIsLoading, camera.position.x-960 + 420, camera.position.y+505 - 247);
            game.font.setColor(Color.DARK_GRAY);
            game.font.draw(game.batch, whatIsLoading, camera.position.x-960 + 418, camera.position.y+505 - 245);
            
            // Only one loading step runs per frame, and only when the delay has reached zero; the
            // level step always comes before the player step.
            if(!isLevelAdded && delayTimer <= 0) {
                System.out.println("doing the level");
                whatIsLoading = "Loading: there is aboslutely something here. Lets find out what it is";
                
                // Takes a single particle from the torch pool and places it at the point stored in
                // Global_2.P.
                for(int x = 0; x < 1; x++) {
                    FireParticle firep;
                    firep = torch.obtain();
                    firep.rect.x = Global_2.P.x;
                    firep.rect.y = Global_2.P.y;
                    fireParticles.add(firep);
                }
System.out.println("some dirt? behind, well not really, i mean, well yeah YEAH take the dirt");
                
                isLevelAdded = true;    
                delayTimer = DTSpd;
            }
            else if(!isPlayerAdded && delayTimer <= 0) {
                System.out.println("doing the Player(s)");
                whatIsLoading = "Loading: Constructing player";
                // Creates the player at 480, 505, to the left of the screen centre.
                player = new Player(480,505);
                delayTimer = DTSpd;
                isPlayerAdded = true;
                isEvilShipsAdded = true;
            }
            
            
            // Checked after the steps so that the frame that adds the player cannot also finish
            // loading, because its delayTimer was just reset to 2.
            if(isEvilShipsAdded && delayTimer <= 0) {
                    System.out.println("now everything is done");
                isEverythingLoaded = true;
            }
            
            if(delayTimer > 0) {
                delayTimer--;
            }
            
            
            // The loading branch ends the batch here. The shop branch ends it before the debug
            // rectangles.
            game.batch.end();
        }
        else {
            // Render exit
            exit.render(game, camera, delta);

            
            
            // Do player stuff
            game.batch.setColor(player.color);
            // The player's sprite frame is drawn 15 left of and 4 below the player's rectangle
            // corner.
            game.batch.draw(player.getFrame(delta, camera), player.rect.x - 15, player.rect.y - 4);
            
            

            game.font.getData().setScale(1f);
            // draw the player's balls, or their explosions once they are dead
            for(int d = 0; d < player.balls.size; d++) {
                if(!player.balls.get(d).isDead) {
                    game.batch.setColor(player.balls.get(d).color);
                    game.batch.draw(
                        player.balls.get(d).getFrame(camera, delta),
                        player.balls.get(d).rect.x,
                        player.balls.get(d).rect.y
                        );
                }
                else {
                    if(!player.balls.get(d).explosion.isDead) {
                        game.batch.setColor(player.balls.get(d).explosion.getColor());
                        
                        game.batch.draw(
                            player.balls.get(d).explosion.getFrame(camera, delta), 
                            player.balls.get(d).explosion.rect.x, 
                            player.balls.get(d).explosion.rect.y
                            );
                    }
                }
            }
            // Resets the tint so the HUD icons and text after this are not coloured by the last
            // ball or explosion.
            game.font.setColor(Color.WHITE);
            game.batch.setColor(Color.WHITE);
            game.font.getData().setScale(0.7f);
            
            // Stockpile counts follow the player in two columns. The left column starts 25 below
            // the player and steps down by 20 per gem, and each count is drawn 33 to the right of
            // its icon. The right column is 60 to the right of the player, starting 30 below and
            // stepping by 25.
            amethystHUD.render(game, camera, delta, player.rect.x, player.rect.y - 25);
            game.font.setColor(Color.PURPLE);
            // Each number is drawn twice, a coloured copy one pixel right and down, then a white
            // copy, to give a coloured edge.
            game.font.draw(game.batch, ""+Global_2.p1AmethystStockpile, player.rect.x + 34, player.rect.y - 14);
            game.font.setColor(Color.WHITE);
            game.font.draw(game.batch, ""+Global_2.p1AmethystStockpile, player.rect.x + 33, player.rect.y - 13);
            
            topazHUD.render(game, camera, delta, player.rect.x, player.rect.y - 45);
            game.font.setColor(Color.GOLD);
            game.font.draw(game.batch, ""+Global_2.p1TopazStockpile, player.rect.x + 34, player.rect.y - 34);
            game.font.setColor(Color.WHITE);
            game.font.draw(game.batch, ""+Global_2.p1TopazStockpile, player.rect.x + 33, player.rect.y - 33);
            
            sapphireHUD.render(game, camera, delta, player.rect.x, player.rect.y - 65);
            game.font.setColor(Color.BLUE);
            game.font.draw(game.batch, ""+Global_2.p1SapphireStockpile, player.rect.x + 34, player.rect.y - 54);
            game.font.setColor(Color.WHITE);
            game.font.draw(game.batch, ""+Global_2.p1SapphireStockpile, player.rect.x + 33, player.rect.y - 53);
            
            rubyHUD.render(game, camera, delta, player.rect.x, player.rect.y - 85);
            game.font.setColor(Color.RED);
            game.font.draw(game.batch, ""+Global_2.p1RubyStockpile, player.rect.x + 34, player.rect.y - 74);
            game.font.setColor(Color.WHITE);
            game.font.draw(game.batch, ""+Global_2.p1RubyStockpile, player.rect.x + 33, player.rect.y - 73);
            
            diamondHUD.render(game, camera, delta, player.rect.x, player.rect.y - 105);
            game.font.setColor(Color.CYAN);
            game.font.draw(game.batch, ""+Global_2.p1DiamondStockpile, player.rect.x + 34, player.rect.y - 94);
            game.font.setColor(Color.WHITE);
            game.font.draw(game.batch, ""+Global_2.p1DiamondStockpile, player.rect.x + 33, player.rect.y - 93);
            
            
            
            copperHUD.render(game, camera, delta, player.rect.x + 60, player.rect.y - 30);
            game.font.setColor(Color.SALMON);
            game.font.draw(game.batch, ""+Global_2.p1CopperStockpile, player.rect.x + 60 + 41, player.rect.y - 16);
            game.font.setColor(Color.WHITE);
            game.font.draw(game.batch, ""+Global_2.p1CopperStockpile, player.rect.x + 60 + 40, player.rect.y - 15);
            
            silverHUD.render(game, camera, delta, player.rect.x + 60, player.rect.y - 55);
            game.font.setColor(Color.GRAY);
            game.font.draw(game.batch, ""+Global_2.p1SilverStockpile, player.rect.x + 60 + 41, player.rect.y - 41);
            game.font.setColor(Color.WHITE);
            game.font.draw(game.batch, ""+Global_2.p1SilverStockpile, player.rect.x + 60 + 40, player.rect.y - 40);
            
            goldHUD.render(game, camera, delta, player.rect.x + 60, player.rect.y - 80);
            game.font.setColor(Color.YELLOW);
            game.font.draw(game.batch, ""+Global_2.p1GoldStockpile, player.rect.x + 60 + 41, player.rect.y - 66);
            game.font.setColor(Color.WHITE);
            game.font.draw(game.batch, ""+Global_2.p1GoldStockpile, player.rect.x + 60 + 40, player.rect.y - 65);
            
            platinumHUD.render(game, camera, delta, player.rect.x + 60, player.rect.y - 105);
            game.font.setColor(Color.WHITE);
            game.font.draw(game.batch, ""+Global_2.p1PlatinumStockpile, player.rect.x + 60 + 41, player.rect.y - 91);
            game.font.setColor(Color.WHITE);
            game.font.draw(game.batch, ""+Global_2.p1PlatinumStockpile, player.rect.x + 60 + 40, player.rect.y - 90);
            
            
            
            game.font.getData().setScale(1f);
            game.font.setColor(Color.WHITE);
            // Score text sits in the top-left corner of the 1920 by 1010 view, at 12, 998.
            game.font.draw(game.batch, player.p1displayScore, 12, 998);
            game.font.setColor(Color.ORANGE);
            game.font.draw(game.batch, player.p1displayScore, 13, 999);
            
            
            game.font.getData().setScale(0.7f);
            // Price labels for the item rows. The amethyst 30 at y 530 is the punch power cost.
            // The topaz, copper, silver and gold at about y 640 are the max health costs: 10, 10,
            // 5 and 1.
            amethystHUD.render(game, camera, delta, 700, 530);
            game.font.setColor(Color.PURPLE);
            game.font.draw(game.batch, "30", 700 + 21, 541);
            game.font.setColor(Color.WHITE);
            game.font.draw(game.batch, "30", 700 + 20, 540);
            
            topazHUD.render(game, camera, delta, 700, 640);
            game.font.setColor(Color.GOLD);
            game.font.draw(game.batch, "10", 700 + 21, 651);
            game.font.setColor(Color.WHITE);
            game.font.draw(game.batch, "10", 700 + 20, 650);
            
            copperHUD.render(game, camera, delta, 700 + 55, 635);
            game.font.setColor(Color.SALMON);
            game.font.draw(game.batch, "10", 700 + 77, 651);
            game.font.setColor(Color.WHITE);
            game.font.draw(game.batch, "10", 700 + 76, 650);
            
            silverHUD.render(game, camera, delta, 700 - 65, 635);
            game.font.setColor(Color.GRAY);
            game.font.draw(game.batch, "5", 700 - 34, 651);
            game.font.setColor(Color.WHITE);
            game.font.draw(game.batch, "5", 700 - 35, 650);
            
            goldHUD.render(game, camera, delta, 700 - 120, 635);
            game.font.setColor(Color.YELLOW);
            game.font.draw(game.batch, "1", 700 - 95, 651);
            game.font.setColor(Color.WHITE);
            game.font.draw(game.batch, "1", 700 - 96, 650);
            
            // The topaz 10 at y 585 is the movement speed cost.
            topazHUD.render(game, camera, delta, 700, 585);
            game.font.setColor(Color.GOLD);
            game.font.draw(game.batch, "10", 700 + 21, 595);
            game.font.setColor(Color.WHITE);
            game.font.draw(game.batch, "10", 700 + 20, 594);
            
            
            // The row at y 320 holds the gun unlock costs: 99 copper, 60 silver, 50 gold, 10
            // platinum, 40 sapphire and 30 diamond.
            copperHUD.render(game, camera, delta, 700 + 55, 320);
            game.font.setColor(Color.SALMON);
            game.font.draw(game.batch, "99", 700 + 77, 333);
            game.font.setColor(Color.WHITE);
            game.font.draw(game.batch, "99", 700 + 76, 334);
            
            silverHUD.render(game, camera, delta, 700, 320);
            game.font.setColor(Color.GRAY);
            game.font.draw(game.batch, "60", 700 + 23, 333);
            game.font.setColor(Color.WHITE);
            game.font.draw(game.batch, "60", 700 + 22, 332);
            
            goldHUD.render(game, camera, delta, 700 - 50, 320);
            game.font.setColor(Color.YELLOW);
            game.font.draw(game.batch, "50", 700 - 29, 333);
            game.font.setColor(Color.WHITE);
            game.font.draw(game.batch, "50", 700 - 30, 332);
            
            platinumHUD.render(game, camera, delta, 700 - 100, 320);
            game.font.setColor(Color.WHITE);
            game.font.draw(game.batch, "10", 700 - 79, 333);
            game.font.setColor(Color.WHITE);
            game.font.draw(game.batch, "10", 700 - 80, 332);
            
            sapphireHUD.render(game, camera, delta, 700 - 200, 320);
            game.font.setColor(Color.BLUE);
            game.font.draw(game.batch, "40", 700 - 179, 332);
            game.font.setColor(Color.WHITE);
            game.font.draw(game.batch, "40", 700 - 180, 331);
            
            diamondHUD.render(game, camera, delta, 700 - 150, 320);
            game.font.setColor(Color.CYAN);
            game.font.draw(game.batch, "30", 700 - 135, 331);
            game.font.setColor(Color.WHITE);
            game.font.draw(game.batch, "30", 700 - 136, 330);
            
            
            
            
            
            // HUD int/text
            // Title
            int ofx = 100; // offset x
            int ofy = 200;
            game.font.getData().setScale(2f);
            game.font.setColor(Color.BROWN);
            game.font.draw(game.batch, "Welcome to the Night Stall", 659 - ofx, 1111 - ofy);
            game.font.setColor(Color.WHITE);
            game.font.draw(game.batch, "Welcome to the Night Stall", 660 - ofx, 1110 - ofy);
            
            
            game.font.getData().setScale(1f);
            game.font.setColor(Color.ORANGE);
            game.font.draw(game.batch, "Use the mouse to select which one you'd like and just press them.", 609 - ofx, 1041 - ofy);
            game.font.setColor(Color.WHITE);
            game.font.draw(game.batch, "Use the mouse to select which one you'd like and just press them.", 609 + 1 - ofx, 1041 - 1 - ofy);
            
            game.font.getData().setScale(1f);
            game.font.setColor(Color.WHITE);
            game.font.draw(game.batch, "When done go out the portal, like move your butt out to it.", 609 - ofx, 1011 - 1 - ofy);
            game.font.setColor(Color.GREEN);
            game.font.draw(game.batch, "When done go out the portal, like move your butt out to it.", 609 + 1 - ofx, 1011 - 1 - ofy);
            
            
            
            // Text under each rectangle    
            game.font.getData().setScale(1f);
            game.font.setColor(Color.WHITE);
            // Row labels are placed inside their click rectangles. MAX HEALTH X 2 lands at 861,
            // 648, inside maxHealthRect's y 618 to 668. Movement speed lands at y 598, punch power
            // at 548 and the gun label at 338.
            game.font.draw(game.batch, "MAX HEALTH X 2", 861 + 100 - ofx, 748 + 100 - ofy);
            game.font.setColor(Color.SALMON);
            game.font.draw(game.batch, "MAX HEALTH X 2", 861 + 99 - ofx, 748 + 1 + 100 - ofy);
            
            game.font.setColor(Color.WHITE);
            game.font.draw(game.batch, "MOVEMENT SPEED + 30", 861 + 100 - ofx, 698 + 100 - ofy);
            game.font.setColor(Color.ORANGE);
            game.font.draw(game.batch, "MOVEMENT SPEED + 30", 861 + 99 - ofx, 698 + 1 + 100 - ofy);
            
            game.font.setColor(Color.WHITE);
            game.font.draw(game.batch, "PUNCH POWER", 861 + 100 - ofx, 648 + 100 - ofy);
            game.font.setColor(Color.PURPLE);
            game.font.draw(game.batch, "PUNCH POWER", 861 + 99 - ofx, 648 + 1 + 100 - ofy);
            
            game.font.setColor(Color.WHITE);
            game.font.draw(game.batch, "UNLOCK A GUN", 861 + 100 - ofx, 438 + 100 - ofy);
            game.font.setColor(Color.GOLD);
            game.font.draw(game.batch, "UNLOCK A GUN", 861 + 99 - ofx, 438 + 1 + 100 - ofy);
            
            game.font.setColor(Color.RED);
            // Lands at 1160, 138, inside endGameRect.
            game.font.draw(game.batch, "I've had enough. Click here to lose everything.", 1161 + 99 - ofx, 238 + 100 - ofy);
            game.font.setColor(Color.WHITE);
            game.font.draw(game.batch, "I've had enough. Click here to lose everything.", 1161 + 100 - ofx, 238 + 1 + 100 - ofy);
            
            
            
            game.font.setColor(Color.RED);
            // Positioned from the window width rather than the virtual width, so its x changes
            // when the window is resized.
            game.font.draw(game.batch, "Rastic Rush", Gdx.graphics.getWidth()/2 - 300, 998);
            game.font.setColor(Color.RED);
            game.font.draw(game.batch, "Rastic Rush", Gdx.graphics.getWidth()/2 - 300, 999);
            
            game.font.setColor(Color.BROWN);
            game.font.draw(game.batch, "Level unknown! You died!", 1480, 994);
            game.font.setColor(Color.WHITE);
            game.font.draw(game.batch, "Level unknown! You died!", 1481, 995);
            
            
            
            
            
            game.font.setColor(Color.BLACK);
            game.font.getData().setScale(1f);
            
            game.batch.end();
            
            
            
            
            
            
            
            
            // Outlines some click rectangles; these are drawn after the batch has ended.
            DebugRenderer.DrawDebugRectangle(maxHealthRect, Color.SALMON, camera.combined);
            DebugRenderer.DrawDebugRectangle(movementSpeedRect, Color.ORANGE, camera.combined);
            DebugRenderer.DrawDebugRectangle(punchPowerRect, Color.PURPLE, camera.combined);
            
            DebugRenderer.DrawDebugRectangle(unlockPersonalGunRect, Color.GOLD, camera.combined);
            
            DebugRenderer.DrawDebugRectangle(endGameRect, Color.WHITE, camera.combined);
            
            
            
            
            
            
            // buy defense
            if(Gdx.input.isButtonJustPressed(Input.Buttons.LEFT) && UsefulMethods.IsMouseInsideRectangle(defenseRect, camera)) {
                if(Global_2.p1RubyStockpile >= 10) {
                    Global_2.p1RubyStockpile -= 10;
                    Global_2.p1Defense += 1;
                    
                    player.score += 2000;
                }
                else {
                    if(!Global_2.SetVolumeToZero) {
                        click.play();
                    }
                }
            }
            
            // buy max health
            if(Gdx.input.isButtonJustPressed(Input.Buttons.LEFT) && UsefulMethods.IsMouseInsideRectangle(maxHealthRect, camera)) {
                // Max health needs all four gems at once, and none are spent unless every one is
                // available. It doubles the static maximum health, for example 100 to 200, and
                // adds 4000 to the score.
                if(Global_2.p1CopperStockpile >= 10 && Global_2.p1TopazStockpile >= 10 && Global_2.p1SilverStockpile >= 5 && Global_2.p1GoldStockpile >= 1) {
                    Global_2.p1CopperStockpile -= 10;
                    Global_2.p1TopazStockpile -= 10;
                    Global_2.p1SilverStockpile -= 5;
                    Global_2.p1GoldStockpile -= 1;
                    Player.healthMax *= 2;
                    
                    player.score += 4000;
                }
                else {
                    if(!Global_2.SetVolumeToZero) {
                        click.play();
                    }
                }
            }
            
            // buy movement speed
            if(Gdx.input.isButtonJustPressed(Input.Buttons.LEFT) && UsefulMethods.IsMouseInsideRectangle(movementSpeedRect, camera)) {
                // Movement speed costs 10 topaz, adds 100 to the shared speed value and 1000 to
                // the score.
                if(Global_2.p1TopazStockpile >= 10) {
                    Global_2.p1TopazStockpile -= 10;
                    Global_2.p1Speed += 100;
                    
                    
                    player.score += 1000;
                }
                else {
                    if(!Global_2.SetVolumeToZero) {
                        click.play();
                    }
                }
            }
            
            // buy punch power
            if(Gdx.input.isButtonJustPressed(Input.Buttons.LEFT) && UsefulMethods.IsMouseInsideRectangle(punchPowerRect, camera)) {
                // Punch power costs 30 amethyst, adds 20 to punch power and 5000 to the score.
                if(Global_2.p1AmethystStockpile >= 30) {
                    Global_2.p1AmethystStockpile -= 30;
                    Global_2.p1PunchPower += 20;
                    
                    
                    player.score += 5000;
                }
                else {
                    if(!Global_2.SetVolumeToZero) {
                        click.play();
                    }
                }
            }
            
            // buy drill-y thignger
            if(Gdx.input.isButtonJustPressed(Input.Buttons.LEFT) && UsefulMethods.IsMouseInsideRectangle(drillRect, camera)) {
                // Costs 20 sapphire and 10 gold and sets the drill flag. Buying it again spends
                // the gems again, while the flag just stays true.
                if(Global_2.p1SapphireStockpile >= 20 && Global_2.p1GoldStockpile >= 10) {
                    Global_2.p1SapphireStockpile -= 20;
                    Global_2.p1GoldStockpile -= 10;
                    
                    Global_2.isDrillV2 = true;
                    
                    player.score += 5000;
                }
                else {
                    if(!Global_2.SetVolumeToZero) {
                        click.play();
                    }
                }
            }
            
            // buy attack range increase
            if(Gdx.input.isButtonJustPressed(Input.Buttons.LEFT) && UsefulMethods.IsMouseInsideRectangle(attackRangeRect, camera)) {
                // Costs 3 diamonds, adds 50 to the gun firing distance and 1000 to the score.
                if(Global_2.p1DiamondStockpile >= 3) {
                    Global_2.p1DiamondStockpile -= 3;
                    Global_2.gunFiringDistance += 50;
                    
                    
                    player.score += 1000;
                }
                else {
                    if(!Global_2.SetVolumeToZero) {
                        click.play();
                    }
                }
            }
            
            // buy fire rate increase
            if(Gdx.input.isButtonJustPressed(Input.Buttons.LEFT) && UsefulMethods.IsMouseInsideRectangle(fireRateRect, camera)) {
                // Costs 13 sapphires and lowers the fire delay by 30 without going below zero. For
                // example, 45 becomes 15, and a second purchase gives 0.
                if(Global_2.p1SapphireStockpile >= 13) {
                    Global_2.p1SapphireStockpile -= 13;
                    if(Global_2.fireDelay >= 30) {
                        Global_2.fireDelay -= 30;
                    }
                    else {
                        Global_2.fireDelay = 0;
                    }
                    
                    
                    player.score += 1000;
                }
                else {
                    if(!Global_2.SetVolumeToZero) {
                        click.play();
                    }
                }
            }
            
            // buy personal guns
            if(Gdx.input.isButtonJustPressed(Input.Buttons.LEFT) && UsefulMethods.IsMouseInsideRectangle(unlockPersonalGunRect, camera)) {
                // Needs all six stockpiles at once to unlock the personal gun. It spends them
                // together and adds 10000 to the score.
                if(Global_2.p1DiamondStockpile >= 30 && Global_2.p1PlatinumStockpile >= 10 && Global_2.p1SapphireStockpile >= 40 && Global_2.p1GoldStockpile >= 50 && Global_2.p1SilverStockpile >= 60 && Global_2.p1CopperStockpile >= 99) {
                    Global_2.p1DiamondStockpile -= 30;
                    Global_2.p1PlatinumStockpile -= 10;
                    Global_2.p1SapphireStockpile -= 40;
                    Global_2.p1GoldStockpile -= 50;
                    Global_2.p1SilverStockpile -= 60;
                    Global_2.p1CopperStockpile -= 99;
                    
                    Global_2.isPersonalGunUnlocked = true;
                    
                    
                    player.score += 10000;
                }
                else {
                    if(!Global_2.SetVolumeToZero) {
                        click.play();
                    }
                }
            }
            
            // end game
            if(Gdx.input.isButtonJustPressed(Input.Buttons.LEFT) && UsefulMethods.IsMouseInsideRectangle(endGameRect, camera)) {
                player.updatep1ScoreDisplay();
                
                
                if(!Global_2.SetVolumeToZero && !playSoundOnce) {
                    playSoundOnce = true;
                    reverseSlide.play();
                }
                
                camera.position.y = 0;
                camera.position.x = 0;
                camera.update();
                dispose();
                
                Global_2.resetAllStats();
                
                game.setScreen(new TitleScreen(game));
                // The music is disposed: playing it below would start it again under the title.
                return;
            }
            
            
            // Starts the music each frame unless the player has paused music globally.
            if(!Global_2.IsMusicPaused) {
                levelMusic.play();
            }
            
            
            // Check if player has reached the exit
            checkPlayerShipCollisions();
            
            
            // restart the store
            if(Gdx.input.isKeyJustPressed(45)) {
                System.out.println("\r\r\r\r\r\r\r");
                dispose();
                // reset player stats
                Global_2.resetPlayersStats();
                game.setScreen(new LoserStore(game));
            }
            
            
            // The exit works only after the arrival delay has run out, the exit has been touched,
            // and the player is neither dying nor below zero health. The once-flag stops a second
            // pass.
            if(rcr.ArriveTimer <= 0 && exit.isClicked && !player.isDying && Player.health >= 0 && !onlyGoThroughLevelEndOnce) {
                onlyGoThroughLevelEndOnce = true;
                
                player.updatep1ScoreDisplay();
                
                
                if(!Global_2.SetVolumeToZero && !playSoundOnce) {
                    playSoundOnce = true;
                    reverseSlide.play();
                    
                }
                
                // The camera is returned to the origin before this screen is disposed and the next
                // one opens.
                camera.position.y = 0;
                camera.position.x = 0;
                camera.update();
                
                
                
                dispose();
                
                // Change to next level
                if(Global_2.WhatLevel == 1) {
                    game.setScreen(new LevelMinusThree(game));
                }
                else if(Global_2.WhatLevel == 2) {
                    game.setScreen(new LevelMinusTwo(game));
                }
                else if(Global_2.WhatLevel==3) {
                    game.setScreen(new LevelMinusOne(game));
                }
                else if(Global_2.WhatLevel== 4) {
                    game.setScreen(new LevelZero(game));
                }
                else if(Global_2.WhatLevel == 5) {
                    game.setScreen(new GameScreen(game));
                }
                
                
                
                
            }
            // Counts the arrival delay down by 10 per shop frame, so 500 reaches 0 after 50
            // frames.
            if(rcr.ArriveTimer > 0) {
                rcr.ArriveTimer -= 10;
            }
            
        
            // Camera shake and reset run after drawing, so their effect shows from later frames.
            update(delta);
        
        }
    }
    
    

    
    /**
     * Touching the exit with the player's rectangle sets the exit's flag, which the level-end
     * check in render reads.
     */
    private void checkPlayerShipCollisions() {
        // do - collision player ship vs exit
        if(player.rect.overlaps(exit.rect)) {
            System.out.println("clicked the exit");
            exit.isClicked = true;
        }
    }
    
    
    
    
    /**
     * Picks a number from 1 to numberOfSounds inclusive and plays the matching click. 1 and 2 play
     * click and click2, and 3 to 6 play click4 to click7. Any value above 6 plays nothing, and
     * nothing plays when the volume is set to zero.
     */
    public void playRandomClickSound(int numberOfSounds) {
        int randomSound = MathUtils.random(1, numberOfSounds);
        
        if(!Global_2.SetVolumeToZero) {
            if(randomSound == 1) {
                click.play();
            }
            else if(randomSound == 2) {
                click2.play();
            }
            else if(randomSound == 3) {
                click4.play();
            }
            else if(randomSound == 4) {
                click5.play();
            }
            else if(randomSound == 5) {
                click6.play();
            }
            else if(randomSound == 6) {
                click7.play();
            }
        }
    }
    
    
    

    @Override
    public void dispose() {
        enter.dispose();
        enter2.dispose();
        levelMusic.dispose();
        
        player.dispose();
        
        
        // dispose sounds/music
        click.dispose();
        click2.dispose();
        click3.dispose();
        click4.dispose();
        click5.dispose();
        click6.dispose();
        click7.dispose();
        boom.dispose();
        death.dispose();
        reverseSlide.dispose();
        
    }
     
    @Override
    public void resize(int width, int height) {
        // Updates the viewport with camera centring turned on, so the camera returns to the world
        // centre. It also restarts the music if it is stopped and not paused by the player.
        vport.update(width, height, true);
        if(!levelMusic.isPlaying() && !Global_2.IsMusicPaused) {
            levelMusic.play();
        }
    }
    
    @Override
    public void hide() {
        // Pauses the music only if it is playing and the player has not paused it, so a player's
        // pause is left alone.
        if(levelMusic.isPlaying() && !Global_2.IsMusicPaused) {
            levelMusic.pause();
        }
    }
    @Override
    public void pause() {
        if(levelMusic.isPlaying() && !Global_2.IsMusicPaused) {
            levelMusic.pause();
        }
    }

    @Override
    public void resume() {
        // Restarts the music after the app resumes, unless the player has paused music globally.
        if(!levelMusic.isPlaying() && !Global_2.IsMusicPaused) {
            levelMusic.play();
        }
    }
}
