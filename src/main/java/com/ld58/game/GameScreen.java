/*
 * Runs one level of the game as a libGDX Screen. The constructor loads the audio and builds the
 * fixed level objects. render then works as a per-frame state machine: pause menu, loading in
 * stages, a timed intro message, and finally gameplay. During gameplay it draws the map, player,
 * ships and stockpile HUD, then runs collision checks that move collectibles into the player's,
 * students' or ships' stockpiles and change the static Player score and health. State is shared
 * through fields here and static fields of Global_2, Player and rcr, which the show() input
 * handler and the pause menu also read and write. The level leaves through LoseScreen or
 * WinScreen, each time after dispose().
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
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import effects.Explosion;
import effects.FireParticle;
import effects.Fireworks;
import effects.School;
import effects.Torch;

import entities.Ball;
import entities.EvilShip;
import entities.PausePerson;
import entities.Player;
import entities.Student;

import java.util.Iterator;

import levelElements.Bread;
import levelElements.Cafeteria;
import levelElements.Halo;
import levelElements.Exit;

import u.UsefulMethods;

import syrinex.Amethyst;
import syrinex.AmethystHUD;
import syrinex.Copper;
import syrinex.CopperHUD;
import syrinex.Diamond;
import syrinex.DiamondHUD;
import syrinex.Food;
import syrinex.Gold;
import syrinex.GoldHUD;
import syrinex.Platinum;
import syrinex.PlatinumHUD;
import syrinex.Ruby;
import syrinex.RubyHUD;
import syrinex.Sapphire;
import syrinex.SapphireHUD;
import syrinex.Silver;
import syrinex.SilverHUD;
import syrinex.Topaz;
import syrinex.TopazHUD;
import syrinex.UnearthAmethyst;
import syrinex.UnearthCopper;
import syrinex.UnearthDiamond;
import syrinex.UnearthFood;
import syrinex.UnearthGold;
import syrinex.UnearthPlatinum;
import syrinex.UnearthRubies;
import syrinex.UnearthSapphire;
import syrinex.UnearthSilver;
import syrinex.UnearthTopaz;

/**
 * Every collectible array is filled in the loading steps of render and then read by the draw
 * loops, the check*Collisions methods, the ship-drop code and the final score. Adding a new kind
 * of collectible therefore means editing all of those places together.
 */
public class GameScreen implements Screen {
	/**
	 * Owning game object; its batch and font do all drawing here, and its setScreen is used for
	 * the reset, lose and win transitions.
	 */
	final rcr game;
	private Music levelMusic;
	private OrthographicCamera camera;
	/**
	 * FitViewport keeps the sw by sh world visible at a fixed ratio; resize() updates it and
	 * recentres the camera.
	 */
	private Viewport vport;
	/**
	 * Stays null until the second loading step. Only the gameplay branch of render and the
	 * collision checks dereference it, and that branch is reached only after loading completes.
	 */
	private Player player;
	// animation frame tracking
	int currentFrame = 1;
	int MAX_FRAMES = 5;
	
	// world size
	public int sw = 1920;
	/**
	 * World size in world units: the FitViewport, the camera centre and every random spawn bound
	 * are derived from these two values.
	 */
	public int sh = 1010;
	// The ship
	private Array<EvilShip> evilShips;

	
	
	// Pause person
	private PausePerson pp;
	/**
	 * Played when ESC first opens the pause menu; it is loaded from the same file as click7.
	 */
	private Sound enter;
	private Sound enter2;
	
	private Sound death;
	/**
	 * Counts down once per gameplay frame while Player.health is at or below zero, from 40 to 0,
	 * and stops there.
	 */
	private int isDeadTimer=40; // countdown while the player is dying
	/**
	 * Becomes true only after the third loading step plus its delay, which moves render from the
	 * loading screen to the intro message.
	 */
	private boolean isEverythingLoaded;
	/**
	 * Status text drawn on the loading screen; each loading step replaces it.
	 */
	private String whatIsLoading = "";
	private int delayTimer; // ticks to wait between loading steps
	/**
	 * Copied into delayTimer after each loading step. With 2, every step is followed by idle
	 * frames, so the level, player and ship steps run on frames 1, 3 and 5 and loading completes
	 * on frame 7.
	 */
	private int DTSpd = 2;
	/**
	 * The loading steps check these flags in order, so each step runs exactly once and only after
	 * the previous one.
	 */
	private boolean isLevelAdded;
	private boolean isPlayerAdded;

// Sounds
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
	 * Set by the player step; the ship step creates the evil ship only when this is true and
	 * delayTimer has run out.
	 */
	private boolean evilShipLoop;
	/**
	 * Set by the ship step. Together with a zero delayTimer, it marks loading as finished.
	 */
	private boolean isEvilShipsAdded;
	
	/**
	 * Source of FireParticle instances through obtain(). One particle is placed at Global_2.P in
	 * the first loading step.
	 */
	private Torch torch;
	public Array<FireParticle> fireParticles;
	/**
	 * Each Unearth* object hands out instances through obtain(), and the paired Array holds the
	 * items currently on the map. Player pickups and ship food remove items from these arrays, and
	 * ship deaths add items back.
	 */
	private UnearthRubies rubies;
	private Array<Ruby> rubyGems;
	private UnearthSapphire sapphires;
	private Array<Sapphire> sapphireGems;
	private UnearthAmethyst amethysts;
	private Array<Amethyst> amethystGems;
	private UnearthCopper coppers;
	private Array<Copper> copperMetals;
	private UnearthDiamond diamonds;
	private Array<Diamond> diamondGems;
	private UnearthFood foods;
	private Array<Food> foodHealth;
	private UnearthGold golds;
	private Array<Gold> goldMetals;
	private UnearthPlatinum platinums;
	private Array<Platinum> platinumMetals;
	private UnearthSilver silvers;
	private Array<Silver> silverMetals;
	private UnearthTopaz topazs;
	private Array<Topaz> topazGems;
// camera shake
	private int cameraShakeTimer;
	/**
	 * Camera rest point. update() snaps the camera back here whenever no shake is running. It is
	 * first taken from the constructor's camera position and replaced on the first render.
	 */
	private float cameraInitX;
	private float cameraInitY;
	/**
	 * Set on the first render, when the camera's rest point is taken from the world size.
	 */
	private boolean isCameraPositionInitialized;
	/**
	 * Ensures the death sound is played only once while the player is dying.
	 */
	private boolean onetime;
	/**
	 * Ensures the win sound in the level-end block is played only once.
	 */
	private boolean playSoundOnce;
	/**
	 * Guards the level-end scoring block so the score formula is applied only once. The Q reset
	 * clears it before a new screen is built.
	 */
	private boolean onlyGoThroughLevelEndOnce;
// HUDs
	private AmethystHUD amethystHUD;
	private CopperHUD copperHUD;
	private DiamondHUD diamondHUD;
	private GoldHUD goldHUD;
	private PlatinumHUD platinumHUD;
	private RubyHUD rubyHUD;
	private SapphireHUD sapphireHUD;
	private SilverHUD silverHUD;
	private TopazHUD topazHUD;
	/**
	 * Supplies the 500 Explosion instances created in the third loading step.
	 */
	private Fireworks fireworks;
	private Array<Explosion> explosions;
	
// School & students
	private School school;
	/**
	 * Filled with 100 students on the left edge in the third loading step. Each student gets a
	 * health bar and can steal collectibles and bread.
	 */
	private Array<Student> students;
	
// Cafeteria
	private Cafeteria cafeteria;
	/**
	 * Placed at x 1600 with a random y between 50 and 960. isCarried marks a student holding it,
	 * and isCarriedByPlayer marks the player holding it.
	 */
	private Bread bread;
// Halo
	private Halo halo;
// Portal
	private Exit portal;
	
// Intro message
	private boolean isIntroMessageOver;
	/**
	 * Frames left before the intro message closes. At one decrement per render, 600 frames is
	 * about ten seconds at 60 frames per second; a left click sets it to zero.
	 */
	private int introMessageTimer=600;
	
	/**
	 * Ensures the eat sound for picking up the bread is played only once.
	 */
	private boolean playOnlyOneTime;

    /**
     * Builds everything that does not depend on random loading counts: camera, viewport, music,
     * sounds, pools, HUD icons, school, cafeteria, bread, halo and exit. The player, collectibles,
     * students and ship are created later by the loading steps in render.
     */
    public GameScreen(final rcr gam) {
    //Music Things  
        game = gam;
        camera = new OrthographicCamera();
        // The viewport shares this camera, so vport.update() in resize() also moves the camera.
        vport = new FitViewport(sw, sh, camera);
        
        System.out.println("trying to create all the things!");
        
        // MUSIC AND SOUND EFFECTS
        levelMusic = Gdx.audio.newMusic(Gdx.files.internal("sfx/rcrGameMusic.ogg"));
    	// The level music loops until hide() or pause() pauses it. render starts it again every
    	// gameplay frame unless Global_2.IsMusicPaused is set.
    	levelMusic.setLooping(true);
    	levelMusic.setVolume(1);
        // Centres the camera on the world, at 960 by 505 for the default size. cameraInitX and
        // cameraInitY capture this point at the end of the constructor.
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
        //PAUSE PERSON
        pp = new PausePerson(sw/2-210, sh-235f);
        // enter and enter2 are the ESC feedback sounds. enter plays when pausing, and enter2 plays
        // for every other ESC transition.
        enter = Gdx.audio.newSound(Gdx.files.internal("sfx/click7.ogg"));
        enter2 = Gdx.audio.newSound(Gdx.files.internal("sfx/click8.ogg"));
       
        // EvilShips <Array>
        evilShips = new Array<EvilShip>();
        // Raises a low shared ArriveTimer by 2000, so a value of 500 becomes 2500. render
        // decrements it by one per gameplay frame while it is above zero.
        if(rcr.ArriveTimer <1000) {
        	rcr.ArriveTimer+=2000;
        }
       
        // Torch, syrinex and their pools
        fireParticles = new Array<>();
        // Each pool is paired with the array it fills. The loading steps and the ship-drop code
        // always obtain from the pool and add to the matching array.
        torch = new Torch();
        rubies = new UnearthRubies();
        rubyGems = new Array<>();
        amethysts = new UnearthAmethyst();
        amethystGems  = new Array<>();
        sapphires = new UnearthSapphire();
        sapphireGems = new Array<>();
        coppers = new UnearthCopper();
        copperMetals = new Array<>();
        diamonds = new UnearthDiamond();
        diamondGems = new Array<>();
        foods = new UnearthFood();
        foodHealth = new Array<>();
        golds = new UnearthGold();
        goldMetals = new Array<>();
        platinums = new UnearthPlatinum();
        platinumMetals = new Array<>();
        silvers = new UnearthSilver();
        silverMetals = new Array<>();
        topazs = new UnearthTopaz();
        topazGems = new Array<>();
        // All nine HUD icons share the origin as a start point because their draw position is
        // supplied on every render call.
        amethystHUD=new AmethystHUD(0,0);
        copperHUD=new CopperHUD(0,0);
        diamondHUD=new DiamondHUD(0,0);
        goldHUD=new GoldHUD(0,0);
        platinumHUD=new PlatinumHUD(0,0);
        rubyHUD=new RubyHUD(0,0);
        sapphireHUD=new SapphireHUD(0,0);
        silverHUD=new SilverHUD(0,0);
        topazHUD=new TopazHUD(0,0);
        fireworks = new Fireworks();
        explosions = new Array<>();
       
        
        // Source of Student instances through obtain(); the students array is filled in the third
        // loading step.
        school = new School();
        students = new Array<>();
        
        // The cafeteria is drawn first in the gameplay pass, so everything else is drawn on top of
        // it.
        cafeteria = new Cafeteria(0,0);
        
        // The bread's y is chosen once per screen, so a Q reset, which builds a new GameScreen,
        // gives a new position.
        bread = new Bread(1600, MathUtils.random(50,960));
        // The halo is drawn only while nobody carries the bread, and render passes it the bread
        // each frame.
        halo = new Halo (975,700);
        
        // The exit sits 10 units from the left edge at a random y. It is drawn and can be touched
        // only once the player carries the bread and no ship remains.
        portal = new Exit(10, MathUtils.random(16,960));
        // camera shake init
        cameraInitX = camera.position.x;
        // Stores the constructor's camera centre as the first rest point; render replaces it with
        // the viewport centre on the first frame.
        cameraInitY = camera.position.y;
    	}
    /**
     * Called at the end of every gameplay render. While cameraShakeTimer is positive it jitters
     * the camera through UsefulMethods and counts down one per call; otherwise it resets the
     * camera position to the rest point.
     */
    public void update (float dt) {
        // Each shake frame calls camera.update() so the jitter reaches the projection used by the
        // next frame's batch.
        if(cameraShakeTimer>0) {
        	UsefulMethods.MoveCameraAroundRandomly(camera, 1, 4);
        	camera.update();
        	cameraShakeTimer--;
        }else {
        	// Only the position is reset here, without camera.update(); the camera is updated
        	// again by later code.
        	camera.position.x=cameraInitX;
        	camera.position.y=cameraInitY;
        }
    }

    /**
     * Installs the keyboard and mouse handler for this level. It drives the pause menu and key
     * binding through static flags in Global_2, which PausePerson reads when rendering the menu.
     */
    @Override
    public void show() {
        // The InputAdapter replaces any earlier processor, so only this handler receives input
        // while this screen is shown.
        Gdx.input.setInputProcessor(new InputAdapter() {
        	//KEY PRESSED/PAUSE
        	@Override
        	public boolean keyDown(int keyCode) {
        		
        	// The ESC branches are tried from the most specific menu state outward. The first
        	// match opens the pause menu, cancels key capture, leaves the key binding page, or
        	// unpauses, in that order.
        	if(keyCode == Input.Keys.ESCAPE && !Global_2.IsPaused) { //play enter once when first pushed
        		if(!Global_2.SetVolumeToZero) {
        		enter.play(2);
        		}
        		// While IsPaused is set, render draws only the pause menu and skips loading, intro
        		// and gameplay.
        		Global_2.IsPaused=true;
        	}else if(keyCode == Input.Keys.ESCAPE && Global_2.IsPaused && Global_2.IsKeyBindings && Global_2.IsSetKey) {
        		if(!Global_2.SetVolumeToZero) {
        		enter2.play(2);
        		}
        		// Clearing IsSetKey here also stops the capture below. An ESC that cancels a
        		// binding is therefore not stored as the new key.
        		Global_2.IsSetKey=false;
        	}else if(keyCode == Input.Keys.ESCAPE && Global_2.IsPaused && Global_2.IsKeyBindings) { //play enter once when first pushed
        		if(!Global_2.SetVolumeToZero) {
        		enter2.play(2);
        		}
        		// Leaving the key binding page also sets IsSwitchingToKeyBindings on the pause
        		// person, which takes the menu transition from there.
        		Global_2.IsKeyBindings=false;
        		// Set even when leaving the key binding page; PausePerson decides what the flag
        		// means for the menu.
        		pp.IsSwitchingToKeyBindings=true;
        	}else if(keyCode == Input.Keys.ESCAPE && Global_2.IsPaused) { //play enter once when first pushed
        		if(!Global_2.SetVolumeToZero) {
        		enter2.play(2);
        		}
        		// Unpausing lets the next render continue from the loading, intro or gameplay
        		// state where it stopped.
        		Global_2.IsPaused=false;
        		}
        	
        		// Runs after the ESC handling, so while key capture is active, any other key
        		// becomes the new binding in Global_2.KeycodeSet.
        		if(Global_2.IsSetKey) {
        		Global_2.KeycodeSet = keyCode;
        		}
        		
        		
        		// Returning true marks every key as handled, whichever branch ran.
        		return true;
        	}
        	
        	// Mouse buttons can also become bindings. The button number is stored in the same
        	// KeycodeSet field as a key code, but only while paused and capturing.
        	@Override
        	public boolean touchDown(int x, int y, int pointer, int button) {
        		// Outside key capture a click is ignored here; render reads left clicks directly
        		// to skip the intro.
        		if(Global_2.IsSetKey && Global_2.IsPaused) {
        		Global_2.KeycodeSet = button;	
        		}
        		// Always consumes the touch, whether or not a binding was stored.
        		return true;
        	}
        }
        );
    }

    /**
     * Called once per frame. After clearing and setting the projection, it runs exactly one of the
     * pause, loading, intro or gameplay branches. Only the gameplay branch runs collisions, win
     * and lose checks, the shared timers and update().
     */
    @Override
    public void render(float delta) {
    	// The GL clear is followed by ScreenUtils.clear, so the dark brown colour of the second
    	// clear is what appears.
    	Gdx.gl.glClearColor(0, 0, 0, 0);
    	Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        ScreenUtils.clear(0.05f, 0.02f, 0.01f, 1);
        // The batch uses the camera's combined matrix from the previous update, so a shake or
        // recentre shows on the frame after it happens.
        game.batch.setProjectionMatrix(camera.combined);
        // Runs once per screen object; a new GameScreen from the Q reset starts with the flag
        // false again.
        if(!this.isCameraPositionInitialized) {
        	// On the first render, the camera's rest point is set to the world centre.
        	// update() snaps the camera back to this point whenever no shake is running.
        	cameraInitX = vport.getWorldWidth()*0.5f;
        	cameraInitY = vport.getWorldHeight()*0.5f;
        	this.isCameraPositionInitialized=true;
        }

        // Each branch below is responsible for ending this batch; the loading, intro and gameplay
        // branches call end() themselves.
        game.batch.begin(); 
//  PAUSE SCREEN
        if(Global_2.IsPaused) {
        	// Clears to opaque black so the pause menu is drawn without the level behind it.
        	ScreenUtils.clear(0, 0, 0, 1);
        	// The pause menu is laid out around the world centre, so the camera is moved there
        	// while paused.
        	camera.position.x =vport.getWorldWidth()*0.5f;
        	camera.position.y =vport.getWorldHeight()*0.5f;
        	camera.update();
        	// The menu receives the level music and the camera so it can act on both while the
        	// game is paused.
        	pp.RenderEntirePauseMenu(delta, game, game.font, levelMusic, camera);
        }else if(!isEverythingLoaded) {     
        // LOADING SCREEN, one step per pass with a few ticks of delay in between
            game.font.setColor(Color.GRAY);
            	// The status text is drawn twice, 2 units apart, in grey and dark grey, giving a
            	// shadowed look. It is placed relative to the camera centre.
            	game.font.draw(game.batch, whatIsLoading,camera.position.x - 960f+420f,camera.position.y+505f-247f);
            game.font.setColor(Color.DARK_GRAY);
	        	game.font.draw(game.batch, whatIsLoading,camera.position.x - 960f+418f,camera.position.y+505f-245f);  
	        
	            // First loading step: one torch particle, rubies, and then amethysts, sapphires
	            // and silver. Their counts depend on whether the personal gun is unlocked.
	            if(!isLevelAdded && delayTimer<=0) {  
	               
	                System.out.println("doing the level"); 
	                System.out.println("the floor is real.");
	               
	                whatIsLoading = "Loading: this actually will take a while";
	               
	             // torch first
	                for (int x = 0; x < 1; x++) {
	                // The single torch particle starts at the shared point Global_2.P, not at a
	                // random position.
	                FireParticle firep = torch.obtain();
	                firep.rect.x = Global_2.P.x;
	                firep.rect.y = Global_2.P.y;
	                fireParticles.add(firep);
	                	}
	             // Rubies
	                System.out.println("I've decided rubies shall be here again");
		            // The random bound in the loop test is drawn again on every pass. The loop
		            // stops at the first pass whose draw is not above x, so with 1..2 it yields
		            // one or two rubies.
		            for (int x = 0; x < MathUtils.random(1,2); x++) {
		            Ruby ruby = rubies.obtain();
		            // Spawn points keep 16 units inside each edge of the 1920 by 1010 world, so x
		            // is in 16..1904 and y is in 16..994.
		            ruby.rect.x = MathUtils.random(16f, sw-16);
		            ruby.rect.y = MathUtils.random(16f, sh-16);
		            rubyGems.add(ruby);
		            }
		            // Without the personal gun, the map gets many collectibles (30 to 40
		            // amethysts, 40 to 50 sapphires, 60 to 70 silver). With it, the map gets only
		            // one amethyst, one sapphire and five silver.
		            if(!Global_2.isPersonalGunUnlocked) { // far fewer syrinex once the personal gun is unlocked
// Amethysts
		        		System.out.println("can't get enough gems. Haul some more in. purplish color would be nice.");
		            	 // Because the bound is redrawn on each test, the count lands between 30
		            	 // and 40. It is not spread evenly, since any draw at or below the current
		            	 // x ends the loop.
		            	 for (int x = 0; x < MathUtils.random(30,40); x++) {
		                 	Amethyst amethyst = amethysts.obtain();
		                 	amethyst.rect.x = MathUtils.random(16f, sw-16);
		                 	amethyst.rect.y = MathUtils.random(16f, sh-16);
		                 	amethystGems.add(amethyst);
		                     }
	// Sapphires
	            		
		            	 System.out.println("make more blue gems.");
			                for (int x = 0; x < MathUtils.random(40,50); x++) {
			                Sapphire sapphire = sapphires.obtain();
			                sapphire.rect.x = MathUtils.random(16f, sw-16);
			                sapphire.rect.y = MathUtils.random(16f, sh-16);
			                sapphireGems.add(sapphire);
			                }
	// Silver
			                System.out.println("free silver");
				            for (int x = 0; x < MathUtils.random(60,70); x++) {
				            Silver silver = silvers.obtain();
				            silver.rect.x = MathUtils.random(16f, sw-16);
				            silver.rect.y = MathUtils.random(16f, sh-16);
				            silverMetals.add(silver);
		            	 }
		            }else {
		            	
		            	
		            	System.out.println("can't get enough gems. Haul some more in. purplish color would be nice.");
		            	 for (int x = 0; x < 1; x++) {
		                 	Amethyst amethyst = amethysts.obtain();
		                 	amethyst.rect.x = MathUtils.random(16f, sw-16);
		                 	amethyst.rect.y = MathUtils.random(16f, sh-16);
		                 	amethystGems.add(amethyst);
		                     }
	// Sapphires
	            		
		            	 System.out.println("make more blue gems.");
			                for (int x = 0; x < 1; x++) {
			                Sapphire sapphire = sapphires.obtain();
			                sapphire.rect.x = MathUtils.random(16f, sw-16);
			                sapphire.rect.y = MathUtils.random(16f, sh-16);
			                sapphireGems.add(sapphire);
			                }
	// Silver
			                System.out.println("free silver");
				            for (int x = 0; x < 5; x++) {
				            Silver silver = silvers.obtain();
				            silver.rect.x = MathUtils.random(16f, sw-16);
				            silver.rect.y = MathUtils.random(16f, sh-16);
				            silverMetals.add(silver);
		            	 }
		            }
	            		// The step flag and the delay are set together, so the player step cannot
	            		// start until delayTimer is back to zero.
	            		isLevelAdded=true;
	            		// Starts the pause between steps; the decrement at the end of this branch
	            		// brings it down by one per frame.
	            		delayTimer=DTSpd;
	            }else if(!isPlayerAdded && delayTimer<=0) {
	            	System.out.println("doing the Player(s)");
	                whatIsLoading = "Loading: Constructing player";
	                // The player starts on the left edge at a random height between 0 and sh.
	                player = new Player(0 , MathUtils.random(0, sh));

	               
	                // As in the first step, the unlocked personal gun cuts copper, diamonds, food,
	                // gold and platinum down to fixed small numbers.
	                if(!Global_2.isPersonalGunUnlocked){
	                
// Copper
			                System.out.println("copper better be worth more this time.");
				            // With bounds 99 and 100, the per-pass redraw makes the copper count
				            // either 99 or 100.
				            for (int x = 0; x < MathUtils.random(99,100); x++) {
				            Copper copper = coppers.obtain();
				            copper.rect.x = MathUtils.random(16f, sw-16);
				            copper.rect.y = MathUtils.random(16f, sh-16);
				            copperMetals.add(copper);
				            }
				            
		            // Diamonds
			                System.out.println("ching ching ching! Dimaonds are not my best friend, but maybe yours?");
				            for (int x = 0; x < MathUtils.random(30,40); x++) {
				            Diamond diamond = diamonds.obtain();
				            diamond.rect.x = MathUtils.random(16f, sw-16);
				            diamond.rect.y = MathUtils.random(16f, sh-16);
				            diamondGems.add(diamond);
				            }
				            
	// Food
				            System.out.println("food gives health, man, i wish I knew someone to code this into the game ;-)");
				            for (int x = 0; x < MathUtils.random(1,2); x++) {
				            Food food = foods.obtain();
				            food.rect.x = MathUtils.random(16f, sw-16);
				            food.rect.y = MathUtils.random(16f, sh-16);
				            foodHealth.add(food);
				            }
				            
	// Gold
				            System.out.println("do more gold. For better purchasing power?");
				            for (int x = 0; x <MathUtils.random(50,60); x++) {
				            Gold gold = golds.obtain();
				            gold.rect.x = MathUtils.random(16f, sw-16);
				            gold.rect.y = MathUtils.random(16f, sh-16);
				            goldMetals.add(gold);
				            }
	// Platinum
				            System.out.println("like anyone will ever get to the platinum");
				            for (int x = 0; x < MathUtils.random(10,11); x++) {
				            Platinum platinum = platinums.obtain();
				            platinum.rect.x = MathUtils.random(16f, sw-16);
				            platinum.rect.y = MathUtils.random(16f, sh-16);
				            platinumMetals.add(platinum);
				            }
		           
	            }else {
	            	
	            	// Copper
	            	
	            	System.out.println("copper better be worth more this time.");
		            for (int x = 0; x < 10; x++) {
		            Copper copper = coppers.obtain();
		            copper.rect.x = MathUtils.random(16f, sw-16);
		            copper.rect.y = MathUtils.random(16f, sh-16);
		            copperMetals.add(copper);
		            }
		            
		            // Diamonds
	                System.out.println("ching ching ching! Dimaonds are not my best friend, but maybe yours?");
		            for (int x = 0; x < 1; x++) {
		            Diamond diamond = diamonds.obtain();
		            diamond.rect.x = MathUtils.random(16f, sw-16);
		            diamond.rect.y = MathUtils.random(16f, sh-16);
		            diamondGems.add(diamond);
		            }
		            
// Food
		            System.out.println("food gives health, man, i wish I knew someone to code this into the game ;-)");
		            for (int x = 0; x < 1; x++) {
		            Food food = foods.obtain();
		            food.rect.x = MathUtils.random(16f, sw-16);
		            food.rect.y = MathUtils.random(16f, sh-16);
		            foodHealth.add(food);
		            }
		            
// Gold
		            System.out.println("do more gold. For better purchasing power?");
		            for (int x = 0; x < 1; x++) {
		            Gold gold = golds.obtain();
		            gold.rect.x = MathUtils.random(16f, sw-16);
		            gold.rect.y = MathUtils.random(16f, sh-16);
		            goldMetals.add(gold);
		            }
// Platinum
		            System.out.println("like anyone will ever get to the platinum");
		            for (int x = 0; x < 1; x++) {
		            Platinum platinum = platinums.obtain();
		            platinum.rect.x = MathUtils.random(16f, sw-16);
		            platinum.rect.y = MathUtils.random(16f, sh-16);
		            platinumMetals.add(platinum);
		            }
	            }
	            // Delay for the ship step. evilShipLoop is also set here, because the ship step
	            // needs both the flag and an expired delay.
	            delayTimer=DTSpd;
	            	isPlayerAdded=true;
	            	evilShipLoop=true;
	            }else 
	            
// Topaz, explosions, school and students, then the evil ship
	            if(!isEvilShipsAdded && delayTimer<=0) {
	            System.out.println("doing the evil mom?");
				System.out.println("why are you doing this. You're not terraria dude.");
				// Third step: topaz, 500 explosions and 100 students. Only the topaz count depends
				// on the personal gun; the explosions and students are the same in both branches.
				if(!Global_2.isPersonalGunUnlocked) {
				for (int x = 0; x < MathUtils.random(10,20); x++) {
	            Topaz topaz = topazs.obtain();
	            topaz.rect.x = MathUtils.random(16f, sw-16);
	            topaz.rect.y = MathUtils.random(16f, sh-16);
	            topazGems.add(topaz);
	            }
				System.out.println("everyone needs explosions make like 500 of them right of the bat and confuse everyone");
				// 500 explosions are placed at random points across the map and drawn each
				// gameplay frame until their isDead flag is set.
				for (int x = 0; x < 500; x++) {
	            Explosion explosion = fireworks.obtain();
	            explosion.rect.x = MathUtils.random(16f, sw-16);
	            explosion.rect.y = MathUtils.random(16f, sh-16);
	            explosions.add(explosion);
	            }
				System.out.println("onto the campus we go. yeah, it's getting intense. There are STUDENTS here. be educated.");
				// Students all enter from the left edge (x 0) at random heights.
				for (int x = 0; x < 100; x++) {
	            Student student = school.obtain();
	            student.rect.x = 0;
	            student.rect.y = MathUtils.random(0, sh);
	            students.add(student);
	            }
				}else {
				// With the personal gun unlocked, exactly 10 topaz are spawned instead of 10 to
				// 20.
				for (int x = 0; x < 10; x++) {
		            Topaz topaz = topazs.obtain();
		            topaz.rect.x = MathUtils.random(16f, sw-16);
		            topaz.rect.y = MathUtils.random(16f, sh-16);
		            topazGems.add(topaz);
		            }
					System.out.println("everyone needs explosions make like 500 of them right of the bat and confuse everyone");
					for (int x = 0; x < 500; x++) {
		            Explosion explosion = fireworks.obtain();
		            explosion.rect.x = MathUtils.random(16f, sw-16);
		            explosion.rect.y = MathUtils.random(16f, sh-16);
		            explosions.add(explosion);
		            }
					System.out.println("onto the campus we go. yeah, it's getting intense. There are STUDENTS here. be educated.");
					for (int x = 0; x < 100; x++) {
		            Student student = school.obtain();
		            student.rect.x = 0;
		            student.rect.y = MathUtils.random(0, sh);
		            students.add(student);
		            }
				}
				System.out.println("your school is full. run away. before it's too late.");
//EVIL SHIP
	            if(evilShipLoop &&
			            		 delayTimer <= 0) {
	            	// Runs in the same frame as the topaz, explosions and students, because
	            	// evilShipLoop was already set and delayTimer is checked again here.
	            	whatIsLoading = "Loading: something evil this way comes";
	            		System.out.println("just kidding, just did a grave. You're going to put it there anyway. WHY DO I DO THIS?");
	            		// Replaces the empty array made in the constructor. Collision and render
	            		// code use this field, so the new array is the one they see.
	            		evilShips = new Array<EvilShip>();
	            		// add enemy ships loop
		            		for (int x = 0; x < 1; x++) {
		            			// One ship is placed near the right side, with x from 1650 to 1750
		            			// and y from 42 to 814.
		            			evilShips.add(new EvilShip(MathUtils.random(1650, 1750), MathUtils.random(42, 814)));
		            			// The loop runs once, so x + 1 == 1 holds on that single pass and
		            			// sets the step flag and delay.
		            			if (x+1 == 1) {
		            				isEvilShipsAdded = true;
		            				delayTimer = DTSpd;
		            			}
		            		}
	            		// Repeats the flag set from inside the loop. Either way, the ship step is
	            		// marked done before the completion check below.
	            		isEvilShipsAdded = true;
	            }
	            }
	            // Completes loading only after the ship step and a full delay. Right after the
	            // ship step, delayTimer is 2, so completion comes two frames later.
	            if(isEvilShipsAdded && delayTimer <= 0) {
	            	System.out.println("now everything is done! go go go go!");
	            	isEverythingLoaded=true;
	            }
	            // The delay falls by one on every loading frame, including frames where no step
	            // runs, which is what spaces out the steps.
	            if(delayTimer>0) {
	            	delayTimer--;
	            }
	           
	            // Ends the batch begun above, before the frame's rendering finishes.
	            game.batch.end();
            // INTRO MESSAGE
        }else if(!isIntroMessageOver) {
        		// The intro message shows the remaining frame count in its text. Each line is
        		// drawn twice, 1 unit apart, in a colour and in white for a shadow effect.
        		game.font.getData().setScale(1f);
        		game.font.setColor(Color.WHITE);
    	        game.font.draw(game.batch, "Welcome to level One!", Gdx.graphics.getWidth() / 2 - 300, 690);
    	        game.font.setColor(Color.CHARTREUSE);
    	        game.font.draw(game.batch, "Welcome to level One!", Gdx.graphics.getWidth() / 2 - 300, 688);
    	        game.font.setColor(Color.RED);
    	        game.font.draw(game.batch, "You made it. Get BREAD, kill the big one, leave through PORTAL.", 410, 594);
    	        game.font.setColor(Color.WHITE);
    	        game.font.draw(game.batch, "You made it. Get BREAD, kill the big one, leave through PORTAL.", 410, 595);
    	        
    	        game.font.setColor(Color.BLACK);
        		game.font.setColor(Color.GREEN);
    	        // introMessageTimer is printed as "units"; it counts rendered frames, since it
    	        // drops by one per intro frame.
    	        game.font.draw(game.batch, "Message Will Vanish in: " + introMessageTimer + " units", 510, 394);
    	        game.font.setColor(Color.WHITE);
    	        game.font.draw(game.batch, "Message Will Vanish in: " + introMessageTimer + " units", 510, 395);
    	        
    	        game.font.setColor(Color.BLACK);
        		game.font.setColor(Color.CYAN);
    	        game.font.draw(game.batch, "click left mouse to skip... --> this: " + introMessageTimer + " units", 610, 194);
    	        game.font.setColor(Color.WHITE);
    	        game.font.draw(game.batch, "click left mouse to skip... --> this: " + introMessageTimer + " units", 610, 195);
    	        
    	        game.font.setColor(Color.BLACK);
    	        game.font.getData().setScale(1f);
				// The batch is ended before the skip check, so the click handling below draws
				// nothing.
				game.batch.end();
    	        if(Gdx.input.isButtonJustPressed(Input.Buttons.LEFT) && !Global_2.IsPaused && !isIntroMessageOver) {
    	        	introMessageTimer=0;
    	        	System.out.println("this is doing something?, right? :O");
    	        }
    	        // Counts down to zero and stops. The next check turns zero into the end of the
    	        // intro, whether it came from time running out or from a click.
    	        if(introMessageTimer>0) {
    	        introMessageTimer--;
    	        }
    	        if(introMessageTimer<=0) {
    	        	isIntroMessageOver=true;
    	        }
        }else {
        // CAFETERIA 
            cafeteria.render(game, camera, delta);
            // The students array is passed in so the bread can follow whichever student took it.
            bread.render(game, camera, delta, students);
            // The exit is drawn only when the player holds the bread and the ship array is empty.
            // Otherwise the halo marks the bread while no one carries it.
            if(bread.isCarriedByPlayer && evilShips.size <=0) {
            	portal.render(game, camera, delta);
            }else {
            if(!bread.isCarried && !bread.isCarriedByPlayer) {
                halo.render(game,camera, delta, bread);
            	}
        	}
        // Students
            for (int dc=0; dc < students.size;dc++) {
            	// Dead students are skipped both here and in the collision checks, but they stay
            	// in the array.
            	if (students.get(dc).isDead==false) {
            		// The batch tint is set before each draw call. The health bar uses its own
            		// colour, then the tint is switched back to the student's colour for the body.
            		game.batch.setColor(students.get(dc).healthBar.color);
            // The health bar sits 10 units right of and 50 below the student's corner, and the
            // current and maximum health are passed in.
            students.get(dc).healthBar.render(game, camera, delta, students.get(dc).rect.x+10, students.get(dc).rect.y-50, students.get(dc).health,students.get(dc).healthMax);
            		game.batch.setColor(students.get(dc).color);
            	
            // Each student receives every collectible array and the bread, so its render can work
            // on all of them.
            students.get(dc).render(game, camera, delta, amethystGems,
            		copperMetals,diamondGems, foodHealth, goldMetals, platinumMetals,
            		rubyGems, sapphireGems, silverMetals,
            		topazGems, bread);	
            	}
            }
// Syrinex
            
            for (int d=0; d < rubyGems.size;d++) {
            	// Collectibles flagged isDead are not drawn. Player pickups also remove them from
            	// their array, so most dead items disappear from these loops entirely.
            	if (rubyGems.get(d).isDead==false) {
            rubyGems.get(d).render(game, camera, delta, students);
            	}
            }
            for (int d=0; d < amethystGems.size;d++) {
            	if (amethystGems.get(d).isDead==false) {
            amethystGems.get(d).render(game, camera, delta, students);
            	}
            }
            for (int d=0; d < sapphireGems.size;d++) {
            	if (sapphireGems.get(d).isDead==false) {
            sapphireGems.get(d).render(game, camera, delta, students);
            	}
            }
            for (int d=0; d < copperMetals.size;d++) {
            	if (copperMetals.get(d).isDead==false) {
            copperMetals.get(d).render(game, camera, delta, students);
            	}
            }
            for (int d=0; d < diamondGems.size;d++) {
            	if (diamondGems.get(d).isDead==false) {
            diamondGems.get(d).render(game, camera, delta, students);
            	}
            }
            for (int d=0; d < foodHealth.size;d++) {
            	if (foodHealth.get(d).isDead==false) {
            foodHealth.get(d).render(game, camera, delta, students);
            	}
            }
            for (int d=0; d < goldMetals.size;d++) {
            	if (goldMetals.get(d).isDead==false) {
            goldMetals.get(d).render(game, camera, delta, students);
            	}
            }
            for (int d=0; d < platinumMetals.size;d++) {
            	if (platinumMetals.get(d).isDead==false) {
            platinumMetals.get(d).render(game, camera, delta, students);
            	}
            }
            for (int d=0; d < silverMetals.size;d++) {
            	if (silverMetals.get(d).isDead==false) {
            silverMetals.get(d).render(game, camera, delta, students);
            	}
            }
            for (int d=0; d < topazGems.size;d++) {
            	if (topazGems.get(d).isDead==false) {
            topazGems.get(d).render(game, camera, delta, students);
            	}
            }
            
            // The player is drawn with an offset of 15 left and 4 down from its rectangle corner,
            // so the sprite lines up with its hit box.
            game.batch.setColor(player.color);
            game.batch.draw(player.getFrame(delta, camera), player.rect.x-15, player.rect.y-4);  
     
// EnemyShips
            game.font.getData().setScale(1f);
         
            // For each live ship the order is: body, ship health bar, gun health bar, gun, then
            // the gun's balls. Each one resets the batch tint first.
            for (int d=0; d < evilShips.size;d++) {
            	if (evilShips.get(d).isDead==false) {
            		game.batch.setColor(evilShips.get(d).color);
            evilShips.get(d).render(game, camera, delta, amethystGems, copperMetals, diamondGems, foodHealth, 
            		goldMetals, platinumMetals, rubyGems, sapphireGems, silverMetals, 
            		topazGems);
            		game.batch.setColor(evilShips.get(d).healthBar.color);
            evilShips.get(d).healthBar.render(game, camera, delta, evilShips.get(d).rect.x+10, evilShips.get(d).rect.y-50, evilShips.get(d).health, evilShips.get(d).healthMax);
            game.batch.setColor(evilShips.get(d).enemyGun.healthBar.color);
            evilShips.get(d).enemyGun.healthBar.render(game, camera, delta, evilShips.get(d).enemyGun.rect.x+10, evilShips.get(d).enemyGun.rect.y-50, evilShips.get(d).enemyGun.health, evilShips.get(d).enemyGun.healthMax);
// Enemy guns
            evilShips.get(d).enemyGun.render(game, camera, delta, player);
            // A live ball draws its sprite; a dead ball keeps drawing its explosion until that
            // explosion is flagged dead.
            for (int eg=0; eg < evilShips.get(d).enemyGun.balls.size;eg++) {
            	if (evilShips.get(d).enemyGun.balls.get(eg).isDead==false) {
            		game.batch.setColor(evilShips.get(d).enemyGun.balls.get(eg).color);
            		game.batch.draw(evilShips.get(d).enemyGun.balls.get(eg).getFrame(camera, delta), 
            				evilShips.get(d).enemyGun.balls.get(eg).rect.x, evilShips.get(d).enemyGun.balls.get(eg).rect.y);           
            	 }else { // do the explosions
            		 // Explosion frames come from the ball's own explosion object, drawn at that
            		 // explosion's rectangle.
            		 if(evilShips.get(d).enemyGun.balls.get(eg).explosion.isDead==false) {
            			 game.batch.setColor(evilShips.get(d).enemyGun.balls.get(eg).explosion.getColor());
                 		 game.batch.draw(evilShips.get(d).enemyGun.balls.get(eg).explosion.getFrame(camera, delta), 
                 				evilShips.get(d).enemyGun.balls.get(eg).explosion.rect.x, evilShips.get(d).enemyGun.balls.get(eg).explosion.rect.y);       
            		 }
            	}
            }
            	}
            }
            // The player's balls follow the same rule as enemy balls: sprite while alive, then the
            // explosion until it is dead too.
            for (int d=0; d < player.balls.size;d++) {
            	if (player.balls.get(d).isDead==false) {
            		   	game.batch.setColor(player.balls.get(d).color);
            		   	game.batch.draw(player.balls.get(d).getFrame(camera, delta), player.balls.get(d).rect.x, player.balls.get(d).rect.y);           
            	 }else {
            		 if(player.balls.get(d).explosion.isDead==false) {
            			 	game.batch.setColor(player.balls.get(d).explosion.getColor());
            		 		game.batch.draw(player.balls.get(d).explosion.getFrame(camera, delta), player.balls.get(d).explosion.rect.x, player.balls.get(d).explosion.rect.y);     
            			 }
            		 }
            }
            // The 500 loading-step explosions are drawn every frame until each one's isDead flag
            // is set.
            for (int d=0; d < explosions.size;d++) {
            	if (explosions.get(d).isDead==false) {
            		 explosions.get(d).render(game, camera, delta);
            	}
            }
            // healthbar
            game.batch.setColor(player.healthBar.color);
            // Health and maximum are static fields on Player, so the bar reads shared values
            // rather than fields on this player instance.
            player.healthBar.render(game, camera, delta, player.rect.x, player.rect.y-50, Player.health,Player.healthMax);
            // stockpile
            game.font.setColor(Color.WHITE);
            game.batch.setColor(Color.WHITE);
            // The stockpile HUD is drawn at 0.7 scale in two columns below the player. The left
            // column is amethyst, topaz, sapphire, ruby and diamond, stepping 20 units down each.
            // The right column, 60 units across, holds the metals.
            game.font.getData().setScale(0.7f);
            // A gem row appears only when its count is above zero. Rows keep fixed slots, so a
            // missing gem leaves a gap rather than shifting later rows up.
            if(Global_2.p1AmethystStockpile>0) {
            	amethystHUD.render(game, camera, delta, player.rect.x, player.rect.y-25);
            	game.font.setColor(Color.PURPLE);
                // Each count is drawn in its gem colour and then in white, offset by one unit up
                // and left, so the coloured copy shows as a shadow.
                game.font.draw(game.batch, ""+Global_2.p1AmethystStockpile, player.rect.x+34, player.rect.y-14);
                game.font.setColor(Color.WHITE);
                game.font.draw(game.batch, ""+Global_2.p1AmethystStockpile, player.rect.x+33, player.rect.y-13);          	
            }
            if(Global_2.p1TopazStockpile>0) {
            	topazHUD.render(game, camera, delta, player.rect.x, player.rect.y-45);
            	game.font.setColor(Color.GOLD);
                game.font.draw(game.batch, ""+Global_2.p1TopazStockpile, player.rect.x+34, player.rect.y-34);
                game.font.setColor(Color.WHITE);
                game.font.draw(game.batch, ""+Global_2.p1TopazStockpile, player.rect.x+33, player.rect.y-33);          	
            }
            if(Global_2.p1SapphireStockpile>0) {
            	sapphireHUD.render(game, camera, delta, player.rect.x, player.rect.y-65);
            	game.font.setColor(Color.BLUE);
                game.font.draw(game.batch, ""+Global_2.p1SapphireStockpile, player.rect.x+34, player.rect.y-54);
                game.font.setColor(Color.WHITE);
                game.font.draw(game.batch, ""+Global_2.p1SapphireStockpile, player.rect.x+33, player.rect.y-53);          	
            }
            if(Global_2.p1RubyStockpile>0) {
            	rubyHUD.render(game, camera, delta, player.rect.x, player.rect.y-85);
            	game.font.setColor(Color.RED);
                game.font.draw(game.batch, ""+Global_2.p1RubyStockpile, player.rect.x+34, player.rect.y-74);
                game.font.setColor(Color.WHITE);
                game.font.draw(game.batch, ""+Global_2.p1RubyStockpile, player.rect.x+33, player.rect.y-73);          	
            }
            if(Global_2.p1DiamondStockpile>0) {
            	diamondHUD.render(game, camera, delta, player.rect.x, player.rect.y-105);
            	game.font.setColor(Color.CYAN);
                game.font.draw(game.batch, ""+Global_2.p1DiamondStockpile, player.rect.x+34, player.rect.y-94);
                game.font.setColor(Color.WHITE);
                game.font.draw(game.batch, ""+Global_2.p1DiamondStockpile, player.rect.x+33, player.rect.y-93);          	
            }
   
            // Copper is the only row drawn without a positive-count check, so its icon and count
            // show even at zero.
            copperHUD.render(game, camera, delta, player.rect.x+60, player.rect.y-30);
        	game.font.setColor(Color.SALMON);
            game.font.draw(game.batch, ""+Global_2.p1CopperStockpile, player.rect.x+101, player.rect.y-16);
            game.font.setColor(Color.WHITE);
            game.font.draw(game.batch, ""+Global_2.p1CopperStockpile, player.rect.x+100, player.rect.y-15);          	
            if(Global_2.p1SilverStockpile>0) {
            	silverHUD.render(game, camera, delta, player.rect.x+60, player.rect.y-55);
            	game.font.setColor(Color.GRAY);
                game.font.draw(game.batch, ""+Global_2.p1SilverStockpile, player.rect.x+101, player.rect.y-41);
                game.font.setColor(Color.WHITE);
                game.font.draw(game.batch, ""+Global_2.p1SilverStockpile, player.rect.x+100, player.rect.y-40);          	
            }
            if(Global_2.p1GoldStockpile>0) {
            	goldHUD.render(game, camera, delta, player.rect.x+60, player.rect.y-80);
            	game.font.setColor(Color.YELLOW);
                game.font.draw(game.batch, ""+Global_2.p1GoldStockpile, player.rect.x+101, player.rect.y-66);
                game.font.setColor(Color.WHITE);
                game.font.draw(game.batch, ""+Global_2.p1GoldStockpile, player.rect.x+100, player.rect.y-65);          	
            }
            if(Global_2.p1PlatinumStockpile>0) {
            	platinumHUD.render(game, camera, delta, player.rect.x+60, player.rect.y-105);
            	game.font.setColor(Color.WHITE);
                game.font.draw(game.batch, ""+Global_2.p1PlatinumStockpile, player.rect.x+101, player.rect.y-91);
                game.font.setColor(Color.WHITE);
                game.font.draw(game.batch, ""+Global_2.p1PlatinumStockpile, player.rect.x+100, player.rect.y-90);          	
            }
            
            // Scale goes back to 1 for the score, timer and level labels, which sit at fixed world
            // coordinates near the top.
            game.font.getData().setScale(1f);
            // Draw score and timer
            game.font.setColor(Color.WHITE);
            // Shows the player's display string, which updatep1ScoreDisplay refreshes at level
            // end; it is not rebuilt from Player.score every frame.
            game.font.draw(game.batch, player.p1displayScore, 12, 998);
            game.font.setColor(Color.ORANGE);
            game.font.draw(game.batch, player.p1displayScore, 13, 999);
            game.font.setColor(Color.SALMON);
            // rcr.Timer grows by one per gameplay frame and is subtracted from the score at level
            // end.
            game.font.draw(game.batch, "GET THE BreaT!!!! -"+rcr.Timer, Gdx.graphics.getWidth() / 2 - 300, 998);
            game.font.setColor(Color.BROWN);
            game.font.draw(game.batch, "GET THE BreaT!!!! -"+rcr.Timer, Gdx.graphics.getWidth() / 2 - 300, 999);
            game.font.setColor(Color.RED);
            game.font.draw(game.batch, "Level 1", 1680, 994);
            
            game.font.setColor(Color.WHITE);
            game.font.draw(game.batch, "Level 1", 1681, 995);
            
            game.font.setColor(Color.BLACK);
            
            // Warns while the player holds the bread but a ship remains, which is the same
            // condition that keeps the exit hidden.
            if(this.bread.isCarriedByPlayer && evilShips.size > 0) {
	            game.font.setColor(Color.RED);
	            game.font.draw(game.batch, "WARNING: THE BIG ONE(S) ARE STOPPING THE PORTAL FROM OPENING", 20, 25);
	            game.font.setColor(Color.WHITE);
	            game.font.draw(game.batch, "WARNING: THE BIG ONE(S) ARE STOPPING THE PORTAL FROM OPENING", 21, 26);
	            game.font.setColor(Color.BLACK);
            }
            game.font.getData().setScale(1f);
           
            // The batch must be ended before the collision checks, which may dispose this screen
            // and switch to another.
            game.batch.end();
           
            // play() is called on every gameplay frame unless the shared music-paused flag is set,
            // which restarts the music after the pause menu.
            if(!Global_2.IsMusicPaused){
            levelMusic.play();
            }
            
            
    // Collisions
    checkEvilShipCollisions(evilShips);
    
    // Collectible checks run after the ship check, so a collectible dropped by a ship killed this
    // frame can be picked up in the same frame.
    checkAmethystCollisions(amethystGems);
    checkCopperCollisions(copperMetals);
    checkDiamondCollisions(diamondGems);
    checkFoodCollisions(foodHealth);
    checkGoldCollisions(goldMetals);
    checkPlatinumCollisions(platinumMetals);
    checkRubyCollisions(rubyGems);
    checkSapphireCollisions(sapphireGems);
    checkSilverCollisions(silverMetals);
    checkTopazCollisions(topazGems);
    
    // Runs after every collectible check, so the exit's canHit is set before the win check later
    // in this frame.
    checkPlayerShipCollisions();
    
    // Student checks run last, so students hurt this frame still held their stolen items during
    // the checks above.
    checkStudentCollisions(students);
    
    //Resets
    if(Gdx.input.isKeyJustPressed(Input.Keys.Q)) {
        	System.out.println("\r\r\r\r\r\r\r");
            // The current screen's audio and player are disposed before a fresh GameScreen is
            // built with the same game, and player stats are reset.
            dispose();
        	Global_2.resetPlayersStats();
        	onlyGoThroughLevelEndOnce=false;
        	// The new screen starts at the pause, loading and intro states again, with new random
        	// counts and positions.
        	game.setScreen(new GameScreen(game));
        }
    
    
// LOSE MISSION CONDITIONS
    
            if(player.dead) {
                // The loss runs when the player instance reports dead; the dying countdown below
                // only sets isDying and plays the sound.
                System.out.println("you are a terrible player. Feel insulted? DONT I didn't mean it");
                // The camera is moved to the origin before the switch; this screen's camera is not
                // used after it.
                camera.position.y=0;
                camera.position.x=0;
                camera.update();
                dispose();
                // The message string is handed to LoseScreen for display.
                game.setScreen(new LoseScreen(game, "You died!? Get that gun from the store!"));
            }
            // While health is at or below zero, the countdown falls from 40, the death sound plays
            // once, and the player is marked dying. Marking dying also blocks the win check below.
            if(Player.health<=0 && isDeadTimer>0) {
            	isDeadTimer--;
            	if(!Global_2.SetVolumeToZero && !onetime) {
            		onetime=true;
            	death.play();
            	}
            	player.isDying=true;
            }
            
            // WIN CONDITION: final score from what is left on the map
            if(portal.canHit && !player.isDying && Player.health>=0 &&!onlyGoThroughLevelEndOnce) {
            	// Set first so that the scoring below is applied only once for this screen, even
            	// if the exit stays touched on later frames.
            	onlyGoThroughLevelEndOnce=true;
	            	// Final score adds one point per gem left on the map for amethyst, ruby, topaz
	            	// and sapphire, and two per diamond. Metals then multiply the score. For a
	            	// score of 20 with 3 amethysts, 1 diamond and 2 copper left after a 1000-frame
	            	// run: 20+3+2=25, times 4 is 100, minus 1000 gives -900.
	            	Player.score+=amethystGems.size;
	            	Player.score+=rubyGems.size;
	            	Player.score+=topazGems.size;
	            	Player.score+=sapphireGems.size;
	            	Player.score+=diamondGems.size*2;
            	// Each metal multiplier applies only when its array is non-empty, so a fully
            	// collected metal leaves the score unchanged instead of zeroing it.
            	if(copperMetals.size > 0) {
	            	Player.score *= (copperMetals.size*2);
            	}
            	if(silverMetals.size > 0) {
                	Player.score *= (silverMetals.size*4);
                	}
            	if(goldMetals.size > 0) {
                	Player.score *= (goldMetals.size*6);
                	}
            	if(platinumMetals.size > 0) {
                	Player.score *= (platinumMetals.size*8);
                	}
            	// Subtracts the number of gameplay frames counted so far, so a slower run lowers
            	// the score.
            	Player.score-=rcr.Timer;
            	// Refreshes the display string that the score label draws, based on the final
            	// value.
            	player.updatep1ScoreDisplay();
            	// The win sound plays once if sound is on; it is started before dispose() and the
            	// switch to WinScreen.
            	if(!Global_2.SetVolumeToZero && !playSoundOnce) {
            		playSoundOnce=true;
                reverseSlide.play();
            	}
            // The camera is moved to the origin and updated before the WinScreen takes over.
            camera.position.y=0;
            camera.position.x=0;
            camera.update();
            dispose();
            game.setScreen(new WinScreen(game));
        }

        // The shared ArriveTimer counts down one per gameplay frame and stops at zero.
        if (rcr.ArriveTimer > 0) {
        	rcr.ArriveTimer--;
        }
        // Timer counts gameplay frames only, since the pause, loading and intro branches never
        // reach this line.
        rcr.Timer++;
        // The shake and recentring run after all drawing, so their effect shows on the next frame.
        update(delta);
        } 
    }
    /**
     * Handles the player's two scripted contacts: taking the bread, and touching the exit once the
     * bread is held and no ship is left.
     */
    private void checkPlayerShipCollisions() {
    	// steal the bread.
        if(player.rect.overlaps(bread.rect) && !bread.isCarried) {
        	// The player can take the bread only while no student holds it. A student taking it
        	// later clears isCarriedByPlayer again in checkStudentCollisions.
        	bread.isCarriedByPlayer=true;
        	// The eat sound for the bread plays only the first time, even if the bread changes
        	// hands again.
        	if(!Global_2.SetVolumeToZero && !playOnlyOneTime) {
        		playOnlyOneTime=true;
        	player.playRandomEatSound(11);
        	}
        }
        // The exit needs three things at once: contact, the bread held by the player, and an empty
        // ship array. Ships are removed from that array when they die in checkEvilShipCollisions.
        if(player.rect.overlaps(portal.rect) && bread.isCarriedByPlayer && evilShips.size<=0) {
        	// canHit on the exit is the flag that render's win check reads later in this same
        	// frame.
        	portal.canHit=true;
        	System.out.println("we are overlapping the portal and bread is carried and the guy is dead");
        }
    }
    /**
     * For each topaz, the player, then each student, then each ship can claim it. The player
     * scores 3, takes it into the shared stockpile and removes it from the map. A student or ship
     * tags it with its uuid, marks it carried and costs the player 1 or 3 points.
     */
    private void checkTopazCollisions(Array<Topaz> topazGems) {
    	// Player, students and evil ships pick up topaz
        Iterator<Topaz> iter =  topazGems.iterator();
        while(iter.hasNext()) {
        	Topaz d = iter.next();
          
                   // The player's claim is checked first, and it does not look at isCarried, so
                   // the player can take a topaz a student or ship is carrying.
                   if(d.rect.overlaps(player.rect)) {
					if(!Global_2.SetVolumeToZero) {
						player.playRandomEatSound(11);
					}
					// Each topaz picked up adds 3 to the static score and 1 to the player's global
					// topaz stockpile.
					Player.score+=3;
					Global_2.p1TopazStockpile++;
					d.isDead=true;
					// The item is removed from the map array here; the student and ship checks
					// below still test it in this pass.
					topazGems.removeValue(d, true);
				}
	                //TOPAZ GRABBER STUDENT
	               
	                Iterator<Student> iter2 =  students.iterator();
            	// Every student is checked against the same topaz; the isCarried test stops a
            	// second student from claiming it once the first has.
            	while(iter2.hasNext()) {
            		Student st = iter2.next();
            		
            		if(st.rect.overlaps(d.rect)) {
	        			// isCarried is never cleared in this method, so each topaz can be claimed
	        			// by students or ships only once.
	        			if(!d.isCarried) {
	        			if(!Global_2.SetVolumeToZero) {
	        				player.playRandomEatSound(11);
	        			}
	        			// A student's claim costs the player one point, whatever the item's value.
	        			Player.score--;
	        			st.topazStockpile++;
	        			// The item records its carrier's uuid, which links the carried item to its
	        			// holder.
	        			d.uuid=st.uuid;
	        			d.isCarried=true;
	        			}
	        		}
            	}
            //TOPAZ GRABBER EvilShip
	               
	                Iterator<EvilShip> iter2a =  evilShips.iterator();
            	// Ships are tested after students, so a topaz already claimed by a student cannot
            	// also be claimed by a ship.
            	while(iter2a.hasNext()) {
            		EvilShip es = iter2a.next();
            		
            		if(es.rect.overlaps(d.rect)) {
	        			if(!d.isCarried) {
	        			if(!Global_2.SetVolumeToZero) {
	        				player.playRandomEatSound(11);
	        			}
	        			// A ship's claim costs the player as many points as picking it up would
	        			// have given: 3 for topaz.
	        			Player.score-=3;
	        			es.topazStockpile++;
	        			d.uuid=es.uuid;
	        			d.isCarried=true;
	        			}
	        		}
            	}
            	//endwhile
        	}
    }
    /**
     * Same three-way claim as the topaz check, with silver worth 8 to the player. A ship's claim
     * costs 8, and a student's claim costs 1.
     */
    private void checkSilverCollisions(Array<Silver> silverMetals) {
    	// Player, students and evil ships pick up silver
        Iterator<Silver> iter =  silverMetals.iterator();
        while(iter.hasNext()) {
        	Silver d = iter.next();
          
                   if(d.rect.overlaps(player.rect)) {
					if(!Global_2.SetVolumeToZero) {
						player.playRandomEatSound(11);
					}
					// Silver gives 8 points per pickup and feeds the right-hand HUD column through
					// p1SilverStockpile.
					Player.score+=8;
					Global_2.p1SilverStockpile++;
					d.isDead=true;
					silverMetals.removeValue(d, true);
				}
	                //Silver GRABBER STUDENT
	               
	                Iterator<Student> iter2 =  students.iterator();
            	while(iter2.hasNext()) {
            		Student st = iter2.next();
            		
            		if(st.rect.overlaps(d.rect)) {
	        			if(!d.isCarried) {
	        			if(!Global_2.SetVolumeToZero) {
	        				player.playRandomEatSound(11);
	        			}
	        			Player.score--;
	        			st.silverStockpile++;
	        			d.uuid=st.uuid;
	        			d.isCarried=true;
	        			}
	        		}
            	}
            //Silver GRABBER EvilShip
	               
	                Iterator<EvilShip> iter2a =  evilShips.iterator();
            	while(iter2a.hasNext()) {
            		EvilShip es = iter2a.next();
            		
            		if(es.rect.overlaps(d.rect)) {
	        			if(!d.isCarried) {
	        			if(!Global_2.SetVolumeToZero) {
	        				player.playRandomEatSound(11);
	        			}
	        			// The ship's penalty matches the player's silver value of 8.
	        			Player.score-=8;
	        			es.silverStockpile++;
	        			d.uuid=es.uuid;
	        			d.isCarried=true;
	        			}
	        		}
            	}
            	//endwhile
        	}
    }
    /**
     * Same claim order as the other checks: player, then students, then ships. Sapphire is worth
     * 6.
     */
    private void checkSapphireCollisions(Array<Sapphire> sapphireGems) {
    	// Player, students and evil ships pick up sapphires
        Iterator<Sapphire> iter =  sapphireGems.iterator();
        while(iter.hasNext()) {
        	Sapphire d = iter.next();
          
                   if(d.rect.overlaps(player.rect)) {
					if(!Global_2.SetVolumeToZero) {
						player.playRandomEatSound(11);
					}
					// Sapphire gives 6 points; p1SapphireStockpile drives the third row of the
					// left HUD column.
					Player.score+=6;
					Global_2.p1SapphireStockpile++;
					d.isDead=true;
					sapphireGems.removeValue(d, true);
				}
	                //Sapphire GRABBER STUDENT
	               
	                Iterator<Student> iter2 =  students.iterator();
            	while(iter2.hasNext()) {
            		Student st = iter2.next();
            		
            		if(st.rect.overlaps(d.rect)) {
	        			if(!d.isCarried) {
	        			if(!Global_2.SetVolumeToZero) {
	        				player.playRandomEatSound(11);
	        			}
	        			Player.score--;
	        			st.sapphireStockpile++;
	        			d.uuid=st.uuid;
	        			d.isCarried=true;
	        			}
	        		}
            	}
            //Sapphire GRABBER EvilShip
	               
	                Iterator<EvilShip> iter2a =  evilShips.iterator();
            	while(iter2a.hasNext()) {
            		EvilShip es = iter2a.next();
            		
            		if(es.rect.overlaps(d.rect)) {
	        			if(!d.isCarried) {
	        			if(!Global_2.SetVolumeToZero) {
	        				player.playRandomEatSound(11);
	        			}
	        			Player.score-=6;
	        			es.sapphireStockpile++;
	        			d.uuid=es.uuid;
	        			d.isCarried=true;
	        			}
	        		}
            	}
            	//endwhile
        	}
    }
    /**
     * Same claim order for rubies, which are worth 7 points to the player and cost 7 when a ship
     * takes one.
     */
    private void checkRubyCollisions(Array<Ruby> rubyGems) {
    	// Player, students and evil ships pick up rubies
        Iterator<Ruby> iter =  rubyGems.iterator();
        while(iter.hasNext()) {
        	Ruby d = iter.next();
          
                   if(d.rect.overlaps(player.rect)) {
					if(!Global_2.SetVolumeToZero) {
						player.playRandomEatSound(11);
					}
					// Ruby gives 7 points and drives the fourth row of the left HUD column.
					Player.score+=7;
					Global_2.p1RubyStockpile++;
					d.isDead=true;
					rubyGems.removeValue(d, true);
				}
	                //Ruby GRABBER STUDENT
	               
	                Iterator<Student> iter2 =  students.iterator();
            	while(iter2.hasNext()) {
            		Student st = iter2.next();
            		
            		if(st.rect.overlaps(d.rect)) {
	        			if(!d.isCarried) {
	        			if(!Global_2.SetVolumeToZero) {
	        				player.playRandomEatSound(11);
	        			}
	        			Player.score--;
	        			st.rubyStockpile++;
	        			d.uuid=st.uuid;
	        			d.isCarried=true;
	        			}
	        		}
            	}
            //Ruby GRABBER EvilShip
	               
	                Iterator<EvilShip> iter2a =  evilShips.iterator();
            	while(iter2a.hasNext()) {
            		EvilShip es = iter2a.next();
            		
            		if(es.rect.overlaps(d.rect)) {
	        			if(!d.isCarried) {
	        			if(!Global_2.SetVolumeToZero) {
	        				player.playRandomEatSound(11);
	        			}
	        			Player.score-=7;
	        			es.rubyStockpile++;
	        			d.uuid=es.uuid;
	        			d.isCarried=true;
	        			}
	        		}
            	}
            	//endwhile
        	}
    }
    /**
     * Platinum uses the same claim order and is the most valuable item here: 25 points to the
     * player and a 25-point penalty when a ship claims it.
     */
    private void checkPlatinumCollisions(Array<Platinum> platinumMetals) {
    	// Player, students and evil ships pick up platinum
        Iterator<Platinum> iter =  platinumMetals.iterator();
        while(iter.hasNext()) {
        	Platinum d = iter.next();
          
                   if(d.rect.overlaps(player.rect)) {
					if(!Global_2.SetVolumeToZero) {
						player.playRandomEatSound(11);
					}
					// Platinum gives 25 points. Any platinum still on the map at level end
					// multiplies the score by eight times its count.
					Player.score+=25;
					Global_2.p1PlatinumStockpile++;
					d.isDead=true;
					platinumMetals.removeValue(d, true);
				}
	                //PLATINUM GRABBER STUDENT
	               
	                Iterator<Student> iter2 =  students.iterator();
            	while(iter2.hasNext()) {
            		Student st = iter2.next();
            		
            		if(st.rect.overlaps(d.rect)) {
	        			if(!d.isCarried) {
	        			if(!Global_2.SetVolumeToZero) {
	        				player.playRandomEatSound(11);
	        			}
	        			Player.score--;
	        			st.platinumStockpile++;
	        			d.uuid=st.uuid;
	        			d.isCarried=true;
	        			}
	        		}
            	}
            	//PLATINUM GRABBER EvilShip
	               
	                Iterator<EvilShip> iter2a =  evilShips.iterator();
            	while(iter2a.hasNext()) {
            		EvilShip es = iter2a.next();
            		
            		if(es.rect.overlaps(d.rect)) {
	        			if(!d.isCarried) {
	        			if(!Global_2.SetVolumeToZero) {
	        				player.playRandomEatSound(11);
	        			}
	        			Player.score-=25;
	        			es.platinumStockpile++;
	        			d.uuid=es.uuid;
	        			d.isCarried=true;
	        			}
	        		}
            	}
            	//endwhile
        	}
    }
    /**
     * Gold uses the same claim order: 15 points to the player, 15 off when a ship claims it, and 1
     * off when a student does.
     */
    private void checkGoldCollisions(Array<Gold> goldMetals) {
    	// Player, students and evil ships pick up gold
        Iterator<Gold> iter =  goldMetals.iterator();
        while(iter.hasNext()) {
        	Gold d = iter.next();
          
                   if(d.rect.overlaps(player.rect)) {
					if(!Global_2.SetVolumeToZero) {
						player.playRandomEatSound(11);
					}
					// Gold gives 15 points and feeds p1GoldStockpile in the right HUD column.
					Player.score+=15;
					Global_2.p1GoldStockpile++;
					d.isDead=true;
					goldMetals.removeValue(d, true);
				}
	                //GOLD GRABBER STUDENT
	               
	                Iterator<Student> iter2 =  students.iterator();
            	while(iter2.hasNext()) {
            		Student st = iter2.next();
            		
            		if(st.rect.overlaps(d.rect)) {
	        			if(!d.isCarried) {
	        			if(!Global_2.SetVolumeToZero) {
	        				player.playRandomEatSound(11);
	        			}
	        			Player.score--;
	        			st.goldStockpile++;
	        			d.uuid=st.uuid;
	        			d.isCarried=true;
	        			}
	        		}
            	}
           
            //GOLD GRABBER EvilShip
	               
	                Iterator<EvilShip> iter2a =  evilShips.iterator();
            	while(iter2a.hasNext()) {
            		EvilShip es = iter2a.next();
            		
            		if(es.rect.overlaps(d.rect)) {
	        			if(!d.isCarried) {
	        			if(!Global_2.SetVolumeToZero) {
	        				player.playRandomEatSound(11);
	        			}
	        			Player.score-=15;
	        			es.goldStockpile++;
	        			d.uuid=es.uuid;
	        			d.isCarried=true;
	        			}
	        		}
            	}
            	//endwhile
        	}
    }
    /**
     * Food heals instead of being stored. The player gains 30 health and removes the food. A
     * student only tags it as carried, with no stockpile increase. A ship gains 20 health and
     * removes the food from the map.
     */
    private void checkFoodCollisions(Array<Food> foodHealth) {
    	// Player, students and evil ships pick up food
        Iterator<Food> iter =  foodHealth.iterator();
        while(iter.hasNext()) {
        	Food d = iter.next();
          
                   if(d.rect.overlaps(player.rect)) {
					if(!Global_2.SetVolumeToZero) {
						player.playRandomEatSound(11);
					}
					// Food gives a single point, and it heals the player.
					Player.score++;
					// PLAYER health
					if(Player.health<=Player.healthMax) {
						Player.health+=30;
					}
					// The clamp also catches a value already above the maximum, which the first
					// test skips.
					if(Player.health >= Player.healthMax){
						Player.health = Player.healthMax;
					}
					d.isDead=true;
					foodHealth.removeValue(d, true);
				}
	                //FOOD GRABBER STUDENT
	               
	                Iterator<Student> iter2 =  students.iterator();
            	while(iter2.hasNext()) {
            		Student st = iter2.next();
            		
            		if(st.rect.overlaps(d.rect)) {
	        			if(!d.isCarried) {
	        			if(!Global_2.SetVolumeToZero) {
	        				player.playRandomEatSound(11);
	        			}
	        			// A student claiming food costs one point, but food has no student
	        			// stockpile field, so only the carried tag changes.
	        			Player.score--;
	        			d.uuid=st.uuid;
	        			d.isCarried=true;
	        			}
	        		}
            	}
            //FOOD EATER EvilShip: heals the ship
	               
	                Iterator<EvilShip> iter2a =  evilShips.iterator();
            	while(iter2a.hasNext()) {
            		EvilShip es = iter2a.next();
            		
            		if(es.rect.overlaps(d.rect)) {
	        			if(!d.isCarried) {
	        			if(!Global_2.SetVolumeToZero) {
	        				player.playRandomEatSound(11);
	        			}
	        			Player.score--;
	        			// The ship heals by 20 with the same clamp pattern as the player, so at
	        			// 190 of 200 it ends at 200.
	        			if(es.health<=es.healthMax) {
							es.health+=20;
						}
						if(es.health >= es.healthMax){
							es.health = es.healthMax;
						}
						d.isDead=true;
						// A ship eats the food, removing it from the map, unlike the other items,
						// which ships only tag as carried.
						foodHealth.removeValue(d, true);
	        			}
	        		}
            	}
            	//endwhile
        	}
    }
     /**
      * Diamonds use the same claim order: 13 points to the player, 13 off for a ship's claim, 1
      * off for a student's. Each diamond left at level end counts double in the final score.
      */
     private void checkDiamondCollisions(Array<Diamond> diamondGems) {
        // Player, students and evil ships pick up diamonds
        Iterator<Diamond> iter =  diamondGems.iterator();
        while(iter.hasNext()) {
        	Diamond d = iter.next();
          
                   if(d.rect.overlaps(player.rect)) {
					if(!Global_2.SetVolumeToZero) {
						player.playRandomEatSound(11);
					}
					// Diamond gives 13 points and drives the fifth row of the left HUD column.
					Player.score+=13;
					Global_2.p1DiamondStockpile++;
					d.isDead=true;
					diamondGems.removeValue(d, true);
				}
	                //DIAMOND GRABBER STUDENT
	               
	                Iterator<Student> iter2 =  students.iterator();
            	while(iter2.hasNext()) {
            		Student st = iter2.next();
            		
            		if(st.rect.overlaps(d.rect)) {
	        			if(!d.isCarried) {
	        			if(!Global_2.SetVolumeToZero) {
	        				player.playRandomEatSound(11);
	        			}
	        			Player.score--;
	        			st.diamondStockpile++;
	        			d.uuid=st.uuid;
	        			d.isCarried=true;
	        			}
	        		}
            	}
            //DIAMOND GRABBER EvilShip
	               
	                Iterator<EvilShip> iter2a =  evilShips.iterator();
            	while(iter2a.hasNext()) {
            		EvilShip es = iter2a.next();
            		
            		if(es.rect.overlaps(d.rect)) {
	        			if(!d.isCarried) {
	        			if(!Global_2.SetVolumeToZero) {
	        				player.playRandomEatSound(11);
	        			}
	        			Player.score-=13;
	        			es.diamondStockpile++;
	        			d.uuid=es.uuid;
	        			d.isCarried=true;
	        			}
	        		}
            	}
            	//endwhile
        	}
	}
     
    /**
     * Copper uses the same claim order. It is worth one point, and both student and ship claims
     * cost one point.
     */
    private void checkCopperCollisions(Array<Copper> copperMetals) {
        // Player, students and evil ships pick up copper
        Iterator<Copper> iter =  copperMetals.iterator();
        while(iter.hasNext()) {
        	Copper d = iter.next();
          
                   if(d.rect.overlaps(player.rect)) {
					if(!Global_2.SetVolumeToZero) {
						player.playRandomEatSound(11);
					}
					// Copper adds a single point and feeds the copper HUD row, which is drawn even
					// at zero.
					Player.score++;
					Global_2.p1CopperStockpile++;
					d.isDead=true;
					copperMetals.removeValue(d, true);
				}
	                //COPPER GRABBER STUDENT
	               
	                Iterator<Student> iter2 =  students.iterator();
            	while(iter2.hasNext()) {
            		Student st = iter2.next();
            		
            		if(st.rect.overlaps(d.rect)) {
	        			if(!d.isCarried) {
	        			if(!Global_2.SetVolumeToZero) {
	        				player.playRandomEatSound(11);
	        			}
	        			Player.score--;
	        			st.copperStockpile++;
	        			d.uuid=st.uuid;
	        			d.isCarried=true;
	        			}
	        		}
            	}
			            //COPPER GRABBER EvilShip
	               
	                Iterator<EvilShip> iter2a =  evilShips.iterator();
            	while(iter2a.hasNext()) {
            		EvilShip es = iter2a.next();
            		
            		if(es.rect.overlaps(d.rect)) {
	        			if(!d.isCarried) {
	        			if(!Global_2.SetVolumeToZero) {
	        				player.playRandomEatSound(11);
	        			}
	        			// Unlike the valuable items, a ship's copper claim costs only one point.
	        			Player.score--;
	        			es.copperStockpile++;
	        			d.uuid=es.uuid;
	        			d.isCarried=true;
	        			}
	        		}
            	}
            	//endwhile
        	}
	}
	/**
	 * Amethyst uses the same claim order as copper, with one point for the player and one point
	 * lost for any student or ship claim.
	 */
	private void checkAmethystCollisions(Array<Amethyst> amethystGems) {
        // Player, students and evil ships pick up amethyst
        Iterator<Amethyst> iter =  amethystGems.iterator();
        while(iter.hasNext()) {
        	Amethyst d = iter.next();
          
                   if(d.rect.overlaps(player.rect)) {
					if(!Global_2.SetVolumeToZero) {
						player.playRandomEatSound(11);
					}
					Player.score++;
					Global_2.p1AmethystStockpile++;
					d.isDead=true;
					amethystGems.removeValue(d, true);
				}
	                //AMETHYST GRABBER STUDENT
	               
	                Iterator<Student> iter2 =  students.iterator();
            	while(iter2.hasNext()) {
            		Student st = iter2.next();
            		
            		if(st.rect.overlaps(d.rect)) {
	        			if(!d.isCarried) {
	        			if(!Global_2.SetVolumeToZero) {
	        				player.playRandomEatSound(11);
	        			}
	        			Player.score--;
	        			st.amethystStockpile++;
	        			d.uuid=st.uuid;
	        			d.isCarried=true;
	        			}
	        		}
            	}
            //AMethyst GRABBER EvilShip
	               
	                Iterator<EvilShip> iter2a =  evilShips.iterator();
            	while(iter2a.hasNext()) {
            		EvilShip es = iter2a.next();
            		
            		if(es.rect.overlaps(d.rect)) {
	        			if(!d.isCarried) {
	        			if(!Global_2.SetVolumeToZero) {
	        				player.playRandomEatSound(11);
	        			}
	        			Player.score--;
	        			es.amethystStockpile++;
	        			d.uuid=es.uuid;
	        			d.isCarried=true;
	        			}
	        		}
            	}
            	//endwhile
        	}
	}
    /**
     * For each living student it checks contact damage to the player, the player's kick, a grab of
     * the bread, and hits from the player's balls. canHit on the student alternates between
     * contact damage and a kick.
     */
    public void checkStudentCollisions(Array<Student> students) {
        // Student collisions
        Iterator<Student> iter =  students.iterator();
        
        while(iter.hasNext()) {
        	Student d = iter.next();
        	// Dead students take no part; their entries stay in the array.
        	if(!d.isDead) {
                  //Player
                   if(Player.health>0 && d.rect.overlaps(player.rect) && d.canHit && !d.isDying) {
                	   // A hit costs 10 health and 2 points. If it takes health to zero or below,
                	   // 100 more points are lost and the player is marked dying.
                	   d.canHit=false;
	        			Player.health -= 10;
	        			if(!Global_2.SetVolumeToZero) {
	        				player.playRandomHurtSound(6);
	        			}
	        			Player.score-=2;
	        			// The extra 100-point loss and the dying flag apply only on the hit that
	        			// first takes health to zero while the player is not already dying.
	        			if(!player.isDying && Player.health<=0) {
	        				Player.score-=100;
	        				if(!Global_2.SetVolumeToZero) {
	        					click.play();
	        				}
	            			player.isDying=true;
	            		}
                   }
	               //Player punches
                   if(Player.health>0 && d.rect.overlaps(player.rect) && !d.canHit && !d.isDying && player.isKicking) {
                	   // Re-arms the student, so the next contact can damage the player again.
                	   d.canHit=true;
                	   // The kick removes Global_2.p1PunchPower health. A student already at zero
                	   // or below is marked dying instead.
                	   if(d.health > 0) {
		        			d.health -= Global_2.p1PunchPower;
		        			if(!Global_2.SetVolumeToZero) {
		        				d.playRandomHurtSound(6);
		        			}
                	   }else {
	            			// isDying also stops this student from damaging or being kicked again.
	            			d.isDying=true;
	            		}
	        			Player.score-=2;
	        			if(!player.isDying && Player.health<=0) {
	        				Player.score-=100;
	        				if(!Global_2.SetVolumeToZero) {
	        					click.play();
	        				}
	            			player.isDying=true;
	            		}
                   }
                   
	               
                   //Bread
                   if(!bread.isCarried && d.rect.overlaps(bread.rect) && !d.isHolding){
                	   // The student takes the bread when it is free and the student holds
                	   // nothing. It clears isCarriedByPlayer, which hides the exit and shows the
                	   // halo again until the player takes it back.
                	   bread.uuid=d.uuid;
                	   d.isHolding=true;
                	   bread.isCarried=true;
                	   // Taking the bread from the player costs 2 points.
                	   bread.isCarriedByPlayer=false;
                	   if(!Global_2.SetVolumeToZero) {
                		   player.playRandomEatSound(6);
                	   }
                	   Player.score-=2;
                   }
	                //Player GUN BALLS
	               
                   Iterator<Ball> iter3 =  player.balls.iterator();
                   while(iter3.hasNext()) {
                   	Ball b = iter3.next();
                   		
                   		// Player balls hit living students without checking the ball's canHit.
                   		// Each hit sets ballLife to zero and deals the player-ball damage for the
                   		// current ship count.
                   		if(d.health > 0 && b.rect.overlaps(d.rect) && !b.isDead) {
	               			// A life of zero is what retires the ball; its explosion is then drawn
	               			// in render.
	               			b.ballLife=0;
	               			// With at most one ship, each ball takes 10 health; with more, the
	               			// damage helper gives 30.
	               			d.health -= getDamageBasedOnHowManyEnemyShipsThereAre(evilShips);
							
	               			if(!Global_2.SetVolumeToZero) {
	               				d.playRandomHurtSound(23);
	               			}
	               			Player.score++;
	            			// The kill bonus of 100 and the boom sound come only on the hit that
	            			// first takes the student to zero or below.
	            			if(!d.isDead && d.health <= 0) {
	            				Player.score+=100;
	            				if(!Global_2.SetVolumeToZero) {
	            					boom.play();
	            				}
	                			d.isDead=true;
	                		}
	            			
	               		}
                   }
              }
            }
        }

    /**
     * For each living ship it handles ramming damage to the player, hits from the ship's own gun
     * balls on the player, and hits from the player's balls on the ship. A ship killed by a ball
     * drops its whole stockpile at the map centre and is removed from the array.
     */
    public void checkEvilShipCollisions(Array<EvilShip> evilShips) {
        // has to handle the EvilShip Collision
        Iterator<EvilShip> iter =  evilShips.iterator();
        
        while(iter.hasNext()) {
        	EvilShip d = iter.next();
        	if(!d.isDead) {
        		
                   // Ramming deals 50 damage and 2 points when the ship's canHit is set. Any frame
                   // where this test fails sets canHit again, so a ship that stays in contact hits
                   // every other frame: 100 health lasts four frames of contact.
                   if(Player.health>0 && d.rect.overlaps(player.rect) && d.canHit && !d.isDying) {
                	   // Clearing canHit skips exactly one frame before the else branch re-arms
                	   // it.
                	   d.canHit=false;
	        			Player.health -= 50;
	        			if(!Global_2.SetVolumeToZero) {
	        				player.playRandomHurtSound(6);
	        			}
	        			Player.score-=2;
	        			if(!player.isDying && Player.health<=0) {
	        				Player.score-=100;
	        				if(!Global_2.SetVolumeToZero) {
	        					click.play();
	        				}
	            			player.isDying=true;
	            		}
                   }else {
                	   // Re-arming happens on any frame without a landed ram, including frames
                	   // where the ship is far from the player.
                	   d.canHit=true;
                   }
              
	                //Enemy GUN DAMAGING Player
               Iterator<Ball> iter2 =  d.enemyGun.balls.iterator();
		           while(iter2.hasNext() ) { 
		        	   Ball b = iter2.next();
		       			  // Each enemy ball can hurt the player once. canHit is cleared and
		       			  // ballLife is set to zero on the hit, then the ship-count damage and a
		       			  // one-point loss apply.
		       			  if(Player.health>0 && b.rect.overlaps(player.rect) && b.canHit && !b.isDead) {
		       						b.canHit=false;
		       						b.ballLife=0;
		       						// With at most one ship, an enemy ball takes 30 health; with
		       						// more ships, the helper returns 1.
		       						Player.health -= getDamageBasedOnHowManyShipsThereAre(evilShips);
		        	    			if(!Global_2.SetVolumeToZero) {
		        	    				player.playRandomHurtSound(6);
		        	    			}
		        	    			Player.score-=1;
		               		}
		        	 }
// PLAYER GUN HERE
               Iterator<Ball> iter3 =  player.balls.iterator();
               while(iter3.hasNext()) {
            	   Ball b = iter3.next();
					// Unlike the student check, player balls here need canHit, which is cleared on
					// the hit so one ball cannot damage the ship twice.
					if (d.health > 0 && b.rect.overlaps(d.rect) && b.canHit && !b.isDead) {
						b.canHit = false;
						b.ballLife = 0;
						// Uses the same player-ball damage as students: 10 while one ship remains.
						d.health -= getDamageBasedOnHowManyEnemyShipsThereAre(evilShips);
						if (!Global_2.SetVolumeToZero) {
							d.playRandomHurtSound(23);
						}
						Player.score++;
						// The 100-point bonus and the stockpile drop run only on the killing hit,
						// guarded by isDead.
						if (!d.isDead && d.health <= 0) {
							Player.score += 100;
							if (!Global_2.SetVolumeToZero) {
								boom.play();
							}
							// Setting isDead makes render and later frames skip this ship even
							// before its removal below.
							d.isDead = true;
							// drop the ship's stockpile in the middle of the map
							// amethyst
					            if(d.amethystStockpile > 0) {

					            	// Every item the ship claimed comes back as a new pool item at
					            	// 960 by 505, the centre of the default world. A ship holding
					            	// 12 copper drops 12 copper at that point.
					            	for(int x =0; x < d.amethystStockpile;x++) {
					                 	Amethyst amethyst = amethysts.obtain();
					                 	amethyst.rect.x = 960;
					                 	amethyst.rect.y = 505;
					                 	amethystGems.add(amethyst);
					                     }
            	   				}
            	   // copper
            	   				if(d.copperStockpile > 0) {

					            	for(int x =0; x < d.copperStockpile;x++) {
					                 	Copper copper = coppers.obtain();
					                 	copper.rect.x = 960;
					                 	copper.rect.y = 505;
					                 	copperMetals.add(copper);
					                     }
            	   				}
            	   // diamond
            	   			if(d.diamondStockpile > 0) {

				            	for(int x =0; x < d.diamondStockpile;x++) {
				                 	Diamond diamond = diamonds.obtain();
				                 	diamond.rect.x = 960;
				                 	diamond.rect.y = 505;
				                 	diamondGems.add(diamond);
				                     }
	   				}
	   				// gold
		   			if(d.goldStockpile > 0) {

		            	for(int x =0; x < d.goldStockpile;x++) {
		                 	Gold gold = golds.obtain();
		                 	gold.rect.x = 960;
		                 	gold.rect.y = 505;
		                 	goldMetals.add(gold);
		                     }
			   		}
	   // platinum
	   			if(d.platinumStockpile > 0) {
	
	            	for(int x =0; x < d.platinumStockpile;x++) {
	                 	Platinum platinum = platinums.obtain();
	                 	platinum.rect.x = 960;
	                 	platinum.rect.y = 505;
	                 	platinumMetals.add(platinum);
	                     }
		   		}
	   // ruby
   			if(d.rubyStockpile > 0) {

            	for(int x =0; x < d.rubyStockpile;x++) {
                 	Ruby ruby = rubies.obtain();
                 	ruby.rect.x = 960;
                 	ruby.rect.y = 505;
                 	rubyGems.add(ruby);
                     }
	   		}
	   
// Sapphire
			if(d.sapphireStockpile > 0) {

            	for(int x =0; x < d.sapphireStockpile;x++) {
                 	Sapphire sapphire = sapphires.obtain();
                 	sapphire.rect.x = 960;
                 	sapphire.rect.y = 505;
                 	sapphireGems.add(sapphire);
                     }
	   		}
// Silver
			if(d.silverStockpile > 0) {

            	for(int x =0; x < d.silverStockpile;x++) {
                 	Silver silver = silvers.obtain();
                 	silver.rect.x = 960;
                 	silver.rect.y = 505;
                 	silverMetals.add(silver);
                     }
	   		}
	   //topaz

			if(d.topazStockpile > 0) {

            	for(int x =0; x < d.topazStockpile;x++) {
                 	Topaz topaz = topazs.obtain();
                 	topaz.rect.x = 960;
                 	topaz.rect.y = 505;
                 	topazGems.add(topaz);
                     }
	   		}
							// Removing the ship empties the array when it was the last one, which
							// is what shows the exit and allows the win contact.
							evilShips.removeValue(d, true);
						}
					}
            	}
            }
        }
    }
    
    //Damage to the player from enemy gun balls
    private int getDamageBasedOnHowManyShipsThereAre(Array<EvilShip> evilShips) {
		// Damage an enemy ball deals to the player. An empty or single-ship array gives 30. For
		// larger counts each remaining test needs s to equal two values at once, so the method
		// returns 1.
		int s = evilShips.size;
		if(s <= 1) {return 30;}else
			if(s == 2 && s ==3) {return 20;}else
				if(s==4 && s == 5) {return 10;}else
					if(s==6 && s == 7) {return 5;}else
						if(s==8 && s == 9) {return 3;}else
							if(s==10 && s == 11) {return 2;}
		return 1;
	}
    //Damage from player gun balls
    private int getDamageBasedOnHowManyEnemyShipsThereAre(Array<EvilShip> evilShips) {
		// Damage a player ball deals to students and ships. At most one ship gives 10. For larger
		// counts the chained tests, each needing two sizes at once, fall through to 30.
		int s = evilShips.size;
		if(s <= 1) {return 10;}else
			if(s == 2 && s ==3) {return 12;}else
				if(s==4 && s == 5) {return 14;}else
					if(s==6 && s == 7) {return 16;}else
						if(s==8 && s == 9) {return 18;}else
							if(s==10 && s == 11) {return 20;}
		return 30;
	}
    
    // Click play
    public void playRandomClickSound(int numberOfSounds) {
    	// Picks a number from 1 to numberOfSounds and maps 1 to 6 onto click, click2, click4,
    	// click5, click6 and click7. A number above 6 plays nothing, and nothing plays at all when
    	// the shared mute flag is set.
    	int randomSound = MathUtils.random(1,numberOfSounds);
    	if(!Global_2.SetVolumeToZero) {
        		// The chain skips click3, so that sound is not reachable through this method.
        		if(randomSound==1) {click.play();}else
        			if(randomSound==2) {click2.play();}else
        				if(randomSound==3) {click4.play();}else
        					if(randomSound==4) {click5.play();}else
        						if(randomSound==5) {click6.play();}else
        							if(randomSound==6) {click7.play();}
        	}
    }

    @Override
    public void dispose() {
    	// Releases the audio loaded in the constructor and the player's resources. It is called
    	// before each screen switch and before the Q reset.
    	enter.dispose();
    	enter2.dispose();
    	levelMusic.dispose();
        player.dispose();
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
        // Passing true recentres the camera in the new viewport. Music is started again if it
        // stopped and the shared pause flag is not set.
        vport.update(width, height, true);
       if(!levelMusic.isPlaying() && !Global_2.IsMusicPaused){
            levelMusic.play();
       }
    }

    @Override
    public void hide() {
    	// Pauses the level music when the screen is hidden, unless the shared flag says the music
    	// is already paused by the player.
    	if(levelMusic.isPlaying() && !Global_2.IsMusicPaused){
            levelMusic.pause();
    	}
    }

    @Override
    public void pause() {
    	// Same music handling as hide(), for when the application is paused.
    	if(levelMusic.isPlaying() && !Global_2.IsMusicPaused){
            levelMusic.pause();
       }
    }

    @Override
    public void resume() {
        // Restarts the music on resume unless the shared pause flag is set.
        if(!levelMusic.isPlaying() && !Global_2.IsMusicPaused){
            levelMusic.play();
       }
    }
}
