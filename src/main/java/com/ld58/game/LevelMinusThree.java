/*
 * Runs one playable level as a libGDX Screen: after a staged loading sequence and a timed intro
 * message, each frame draws the field, the items, the player and any enemy ships with their shots,
 * then resolves collisions and checks for restart, death or level end. render drives everything
 * through a chain of branches picked by flags, in this order: pause menu, then loading, then
 * intro, then play, so each flag gates the next phase. Score, health and stockpile counts live in
 * static fields on Player, Global_2 and rcr, which the collision methods change in place. The
 * collision checks run after the batch has ended in each play frame. A finished level disposes
 * this screen and hands the game to the store, the lose screen or a fresh copy of itself.
 */
package com.ld58.game;

import Global.Global_2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.Input.Keys;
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
import syrinex.UnearthGold;
import syrinex.UnearthPlatinum;
import syrinex.UnearthRubies;
import syrinex.UnearthSapphire;
import syrinex.UnearthSilver;
import syrinex.UnearthTopaz;

/**
 * Holds every object of the level directly and owns its sounds and music; the restart, death and
 * level-end paths in render call dispose themselves before setting the next screen.
 */
public class LevelMinusThree implements Screen{
	
	/**
	 * Shared game object whose batch and font every draw call here uses; each screen this class
	 * opens is handed the same instance.
	 */
	final rcr game;
	private Music levelMusic;
	private OrthographicCamera camera;
	private Viewport vport;
	
	private Player player;
	
	int currentFrame=1;int MAX_FRAMES = 5;
	public int sw = 1920;//this is the screen width
	public int sh = 1010;//this is the screen height
	/**
	 * Enemy ships in play; the loading stage replaces this with a new array, and
	 * checkEvilShipCollisions removes a ship once it is destroyed.
	 */
	private Array<EvilShip> evilShips;
	  private PausePerson pp;
	  private Sound enter;
	  private Sound enter2;
	  private Sound death;
	  /**
	   * Frames left in the dying countdown once Player.health reaches zero; render takes one off
	   * per play frame while health stays at or below zero.
	   */
	  private int isDeadTimer = 40;
	  /**
	   * Set after the last loading stage; until then render shows only the loading text.
	   */
	  private boolean isEverythingLoaded;
	  /**
	   * Text shown while loading; it is drawn before the stage that changes it runs, so each new
	   * text appears one frame later.
	   */
	  private String whatIsLoading="";
	  /**
	   * Frames to wait before the next loading stage may run; it starts at 0, so the first stage
	   * runs on the first loading frame.
	   */
	  private int delayTimer;
	  /**
	   * Value delayTimer is reset to after each loading stage; with 2, stages run two frames
	   * apart.
	   */
	  private int DTSpd = 2;
	  private boolean isLevelAdded,isPlayerAdded;
	  private Sound reverseSlide;
	  private Sound click, click2, click3, click4, click5, click6, click7, boom;
	  /**
	   * Set by the player stage; the ship stage checks it as well as its own flag.
	   */
	  private boolean evilShipLoop;
	  private boolean isEvilShipsAdded;
	  private Torch torch;
	  /**
	   * Fire particles taken from the torch pool during loading.
	   */
	  public Array<FireParticle> fireParticles;
	  private School school;
	  private Array<Student> students;
	  /**
	   * Each Unearth pool hands out items through obtain() and the matching array holds the ones
	   * on the field; a pickup by the player removes the item from its array, so array sizes count
	   * what is still on the level.
	   */
	  private UnearthRubies rubies; private Array<Ruby> rubyGems;
	  private UnearthSapphire sapphires;private Array<Sapphire> sapphireGems;
	  private UnearthAmethyst amethysts;  private Array<Amethyst> amethystGems;
	  private UnearthCopper coppers; private Array<Copper> copperMetals;
	  private UnearthDiamond diamonds; private Array<Diamond> diamondGems;
	  /**
	   * Food items on the field; the food check heals the player or a ship and removes the item.
	   */
	  private Array<Food> foodHealth;
	  private UnearthGold golds; private Array<Gold> goldMetals;
	  private UnearthPlatinum platinums; private Array<Platinum> platinumMetals;
	  private UnearthSilver silvers; private Array<Silver> silverMetals;
	  private UnearthTopaz topazs; private Array<Topaz> topazGems;
	  /**
	   * Frames of camera shake left; update jitters the camera while this is positive and
	   * recenters it at zero.
	   */
	  private int cameraShakeTimer;
	  /**
	   * Center the camera returns to after a shake.
	   */
	  private float cameraInitX,cameraInitY;
	  private boolean isCameraPositionInitialized;
	/**
	 * Keeps the death sound to one play per dying countdown.
	 */
	private boolean onetime;
	/**
	 * Keeps the level-end slide sound to one play.
	 */
	private boolean playSoundOnce;
	/**
	 * Keeps the level-end scoring from running again once it has been done.
	 */
	private boolean onlyGoThroughLevelEndOnce;
	/**
	 * HUD icons drawn beside the player for stockpile counts; built at 0,0 and given their real
	 * positions on each render call.
	 */
	private AmethystHUD amethystHUD; private CopperHUD copperHUD; private DiamondHUD diamondHUD; private GoldHUD goldHUD;
	private PlatinumHUD platinumHUD; private RubyHUD rubyHUD; private SapphireHUD sapphireHUD; private SilverHUD silverHUD; private TopazHUD topazHUD;
	/**
	 * Pool for explosion effects; the five taken during loading are the ones reused on every ship
	 * kill.
	 */
	private Fireworks fireworks;
	private Array<Explosion> explosions;
	private Cafeteria cafeteria;
	private Bread bread; private Halo halo;
	private Exit portal;
	/**
	 * Intro phase flag and its frame counter; 600 frames unless a left click sets the counter to
	 * zero.
	 */
	private boolean isIntroMessageOver;
	private int introMessageTimer = 600;
	/**
	 * Keeps the bread pickup sound to one play.
	 */
	private boolean playOnlyOneTime;
	/**
	 * Builds what loading does not: camera with a 1920 by 1010 fit viewport, music and sounds,
	 * empty pools and arrays, HUD icons and the level props. The player and the field items come
	 * later from render's loading stages, so player stays null until the second stage.
	 */
	public LevelMinusThree(final rcr game) {
		this.game = game;
		this.camera = new OrthographicCamera();
		this.vport = new FitViewport(this.sw,this.sh,this.camera);
		System.out.println("trying to create all the things!");
		//Music
		  this.levelMusic = Gdx.audio.newMusic(Gdx.files.internal("sfx/rcrGameMusic.ogg"));
		  this.levelMusic.setLooping(true);
		  this.levelMusic.setVolume(1.0f);
		  // Centers the camera on the world, at 960, 505.
		  this.camera.position.set(this.vport.getWorldWidth()/2,this.vport.getWorldHeight()/2, 0);
		  this.reverseSlide = Gdx.audio.newSound(Gdx.files.internal("sfx/reverseSlide.ogg"));
		  this.death = Gdx.audio.newSound(Gdx.files.internal("sfx/death.ogg"));
		  this.click = Gdx.audio.newSound(Gdx.files.internal("sfx/click.ogg"));
		  this.click2 = Gdx.audio.newSound(Gdx.files.internal("sfx/click2.ogg"));
		  this.click3 = Gdx.audio.newSound(Gdx.files.internal("sfx/click3.ogg"));
		  this.click4 = Gdx.audio.newSound(Gdx.files.internal("sfx/click4.ogg"));
		  this.click5 = Gdx.audio.newSound(Gdx.files.internal("sfx/click5.ogg"));
		  this.click6 = Gdx.audio.newSound(Gdx.files.internal("sfx/click6.ogg"));
		  this.click7 = Gdx.audio.newSound(Gdx.files.internal("sfx/click7.ogg"));
		  this.boom = Gdx.audio.newSound(Gdx.files.internal("sfx/boom.ogg"));
		  this.pp = new PausePerson(sw/2-210,sh-235f);
		  // enter loads the same file as click7 into a Sound of its own; both are disposed in
		  // dispose.
		  this.enter = Gdx.audio.newSound(Gdx.files.internal("sfx/click7.ogg"));
		  this.enter2 = Gdx.audio.newSound(Gdx.files.internal("sfx/click8.ogg"));
		  this.evilShips = new Array<>();
		  
		        // Raises rcr.ArriveTimer by 2000 when it is under 1000: 500 becomes 2500, while
		        // 1200 is left as it is. render counts it down by one per play frame.
		        if(rcr.ArriveTimer<1000){
		        	rcr.ArriveTimer +=2000;
		        }
		  this.fireParticles = new Array<>();
		  this.torch = new Torch();
		  
		  this.rubies = new UnearthRubies();
		  this.rubyGems = new Array<>();
		  this.amethysts = new UnearthAmethyst();
		  this.amethystGems = new Array<>();
		  this.sapphires = new UnearthSapphire();
		  this.sapphireGems = new Array<>();
		  this.coppers = new UnearthCopper();
		  this.copperMetals = new Array<>();
		  this.diamonds = new UnearthDiamond();
		  this.diamondGems = new Array<>();
		  this.foodHealth = new Array<>();
		  
		  this.golds = new UnearthGold();
		  this.goldMetals = new Array<>();
		  this.platinums = new UnearthPlatinum();
		  this.platinumMetals = new Array<>();
		  this.silvers = new UnearthSilver();
		  this.silverMetals = new Array<>();
		  this.topazs = new UnearthTopaz();
		  this.topazGems = new Array<>();
		  
		  
		  // All HUD icons start at 0,0; render passes each icon's real position every frame.
		  this.amethystHUD = new AmethystHUD(0,0); this.copperHUD = new CopperHUD(0,0); this.diamondHUD = new DiamondHUD(0,0);
		  this.goldHUD = new GoldHUD(0,0); 
		  this.platinumHUD = new PlatinumHUD(0,0); this.rubyHUD = new RubyHUD(0,0); this.sapphireHUD = new SapphireHUD(0,0);
		  this.silverHUD = new SilverHUD(0,0); 
		  this.topazHUD = new TopazHUD(0,0); 
		  this.fireworks = new Fireworks();
		  this.explosions = new Array<>();
		  this.school = new School();
		  this.students = new Array<>();
		  this.cafeteria = new Cafeteria(0,0);
		  // The halo sits 25 left of the bread, at the same height, and is drawn while the player
		  // has not picked the bread up.
		  this.bread = new Bread(1000,700);
		  this.halo = new Halo(975,700);
		  // The exit stands at the left edge, x 10, at a random height from 16 to 960, so its
		  // place changes each time the level is built.
		  this.portal = new Exit(10,MathUtils.random(16,960));
		  // Keeps the center set above; render takes it again from the viewport on its first
		  // frame.
		  cameraInitX=this.camera.position.x;
		  cameraInitY=this.camera.position.y;
	}
	
	/**
	 * Shakes the camera while cameraShakeTimer is positive, moving it at random through
	 * UsefulMethods and counting one frame down per call; at zero it snaps the camera back to
	 * cameraInitX and cameraInitY. render calls this last in each play frame.
	 */
	public void update(float dt) {
		  if(cameraShakeTimer>0) {
			  UsefulMethods.MoveCameraAroundRandomly(camera, 1, 4);
			  camera.update();
		  cameraShakeTimer--;
		  }else {
			  camera.position.x=cameraInitX;
			  camera.position.y=cameraInitY;
		  }
	  }
	/**
	 * Installs this screen's input handler. keyDown steps Escape through the pause states in a
	 * fixed order: not paused opens the pause menu; paused while a key is being set cancels the
	 * key set; paused in key bindings leaves the bindings view; any other paused state unpauses.
	 * The deeper states must be tested first, or Escape would skip straight past them.
	 */
	@Override
	public void show() {
	      Gdx.input.setInputProcessor(new InputAdapter() {

	            @Override
	            public boolean keyDown(int keyCode) {
			if((keyCode==Keys.ESCAPE)&&(Global_2.IsPaused==false)){
				if(Global_2.SetVolumeToZero==false){
					enter.play(2.0f);
				}
				Global_2.IsPaused=true;
			}else if((keyCode==Keys.ESCAPE)&&(Global_2.IsPaused==true)&&(Global_2.IsKeyBindings==true)&&(Global_2.IsSetKey==true)){
				if(Global_2.SetVolumeToZero==false){
					enter2.play(2.0f);
				}

				Global_2.IsSetKey=false;
			}else if((keyCode==Keys.ESCAPE)&&(Global_2.IsPaused==true)&&(Global_2.IsKeyBindings==true)){
				if(Global_2.SetVolumeToZero==false){
					enter2.play(2.0f);
				}

				Global_2.IsKeyBindings=false;
				pp.IsSwitchingToKeyBindings=true;
			}else if((keyCode==Keys.ESCAPE)&&(Global_2.IsPaused==true)){
				if(Global_2.SetVolumeToZero==false){
				 enter2.play(2.0f);
				}

				Global_2.IsPaused=false;					}
					// Sits outside the Escape chain, so any key is stored as the new binding while
					// IsSetKey is on; an Escape that cancels a key set has already cleared
					// IsSetKey above, so it is not stored.
					if(Global_2.IsSetKey){
						Global_2.KeycodeSet=keyCode;
					}
			// Returns true so the key counts as handled.
			return true;
		
	}


	            @Override
	            public boolean touchDown (int x, int y, int pointer, int button) {
	            	// While paused and setting a key, a mouse button code is stored as the
	            	// binding, in the same field that takes key codes.
	            	if(Global_2.IsSetKey&&Global_2.IsPaused){
	            		Global_2.KeycodeSet=button;
	            	}
		return true;
		
	}
	        });
	}
	/**
	 * Draws one frame in exactly one phase chosen from the state flags: pause menu, loading, intro
	 * message or play. Only the play phase runs collisions, level-end checks, the timers and
	 * update, so pausing, loading and the intro freeze all game state.
	 */
	@Override
	public void render(float delta) {
	   Gdx.gl.glClearColor(0f, 0f, 0f, 0f);
	    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Clears to a near-black brown, the color seen behind the level.
		ScreenUtils.clear(0.05f, 0.02f, 0.01f, 1);
		this.game.batch.setProjectionMatrix(this.camera.combined);
		// On the first frame, the center taken in the constructor is set again to the world's
		// center. update restores the camera to that point after a shake.
		if(this.isCameraPositionInitialized==false){
			this.cameraInitX = vport.getWorldWidth()*0.5f;
			this.cameraInitY = vport.getWorldHeight()*0.5f;
			this.isCameraPositionInitialized=true;
		}
		
        game.batch.begin();
		// Pause is tested before every other phase, even loading, so Escape can pause at any time.
		if(Global_2.IsPaused){
			ScreenUtils.clear(0f, 0f, 0f, 1f);
			// The camera is recentered on the world while paused, so the pause menu is always
			// drawn in the same place.
			this.camera.position.x = vport.getWorldWidth()*0.5f;
			this.camera.position.y = vport.getWorldHeight()*0.5f;
			this.camera.update();
			
			this.pp.RenderEntirePauseMenu(delta,game,game.font,levelMusic,camera);
			
		}else if(this.isEverythingLoaded==false){
			// one loading stage per pass, spaced out by delayTimer
			this.game.font.setColor(Color.GRAY);
			  // The text is drawn twice, gray and then dark gray 2 left and 2 up, as a shadow.
			  // With the camera at 960, 505 the gray copy sits at 420, 763.
			  this.game.font.draw(game.batch, this.whatIsLoading,this.camera.position.x-960+420,this.camera.position.y+505-247);
			  this.game.font.setColor(Color.DARK_GRAY);
			  this.game.font.draw(game.batch, this.whatIsLoading,this.camera.position.x-960+418,this.camera.position.y+505-245);
			// One loading stage runs per eligible frame. Each stage sets delayTimer to 2 and the
			// decrement at the end of the branch drops it to 1, so the next frame waits and the
			// frame after runs the next stage: level on frame 1, player on frame 3, ships on frame
			// 5, loaded on frame 7.
			if(this.isLevelAdded==false&&this.delayTimer<=0){
				System.out.println("doing the level");
				System.out.println("the floor should already be invisible at this point. Don't think about it.");
				this.whatIsLoading = "Loading: there is aboslutely something here. Lets find out what it is";
				// One hundred fire particles from the torch pool, all placed at the same point
				// read from Global_2.
				for(int x = 0 ; x < 100 ; x++){
					FireParticle firep = this.torch.obtain();
					firep.rect.x=Global_2.P.x;
					firep.rect.y=Global_2.P.y;
					this.fireParticles.add(firep);
				}
				System.out.println("There will be copper.");
				// MathUtils.random runs again at each loop check, so the loop stops the first time
				// x is not below the new draw; the copper count ends between 10 and 30, at random
				// spots at least 16 in from each edge.
				for(int x = 0 ; x < MathUtils.random(10,30) ; x++){
					Copper copper = this.coppers.obtain();
					copper.rect.x=MathUtils.random(16f,sw-16);
					copper.rect.y=MathUtils.random(16f,sh-16);
					this.copperMetals.add(copper);
				}
				System.out.println("everyone needs explosions make like 500 of them right of the bat and confuse everyone");
				// The five explosions made here are the only ones in the list; a ship kill moves
				// and revives these same five.
				for(int x = 0 ; x < 5 ; x++){
					Explosion explosion = this.fireworks.obtain();
					explosion.rect.x=MathUtils.random(16f,sw-16);
					explosion.rect.y=MathUtils.random(16f,sh-16);
					this.explosions.add(explosion);
				}
				System.out.println("onto the campus we go. yeah, it's getting intense. There are STUDENTS here. be educated.");
				// A single student, starting at the left edge at a random height.
				for(int x = 0 ; x < 1 ; x++){
					Student student = this.school.obtain();
					student.rect.x=0;
					student.rect.y=MathUtils.random(0, sh);
					this.students.add(student);
				}
				System.out.println("your school is full. run away. before it's too late.");
				this.isLevelAdded=true;
				this.delayTimer=this.DTSpd;
			}else if(this.isPlayerAdded==false&&this.delayTimer<=0){
				System.out.println("doing the Player(s)");
				this.whatIsLoading = "Loading: Constructing player";
				// The player also starts at the left edge at a random height; the play phase uses
				// player and can only run after this stage.
				this.player = new Player(0,MathUtils.random(0, sh));							  

				this.delayTimer=this.DTSpd;
				this.isPlayerAdded=true;
				this.evilShipLoop=true;
		    }else if(this.isEvilShipsAdded==false&&this.delayTimer<=0){
		    	System.out.println("doing the evil mom?");
		    	if(this.evilShipLoop&&this.delayTimer<=0){
		    		this.whatIsLoading = "Loading: something evil this way comes";
		    		System.out.println("ppssttt i'm not adding this. It's minus three there's no way.");
		   		 // This stage swaps in a new empty ship array and adds no ship; the loop only sets
		   		 // the flags, which are set again after it.
		   		 this.evilShips = new Array<EvilShip>();
		   		 for(int x = 0 ; x < 1 ; x++){
		   			 
		   			 if((x+1)==1){
		   				this.isEvilShipsAdded=true;
		   				this.delayTimer=this.DTSpd;
		   			 }
		   		 }
		   		 this.isEvilShipsAdded=true;
		    	}
		    }if(this.isEvilShipsAdded&&this.delayTimer<=0){
		    			System.out.println("now everything is done! go go go go!");
		    		this.isEverythingLoaded=true;
		    		}
		    
		    if(this.delayTimer>0){
		    	this.delayTimer--;
		    }
		    game.batch.end();
		}else if(this.isIntroMessageOver==false){
			// The intro draws each line twice, 1 to 2 apart in different colors, as a shadow.
			this.game.font.getData().setScale(1.0f);
			  this.game.font.setColor(Color.WHITE);
			  // This line's x comes from the window width in Gdx.graphics, not the 1920 world
			  // width, so it shifts with the window size while the other lines keep fixed world
			  // positions.
			  this.game.font.draw(game.batch, "Welcome to level minus three!",Gdx.graphics.getWidth()/2-300,690);
			  this.game.font.setColor(Color.BROWN);
			  this.game.font.draw(game.batch, "Welcome to level minus three!",Gdx.graphics.getWidth()/2-300,688);
			  		  
			  this.game.font.setColor(Color.RED);
			  this.game.font.draw(game.batch, "Get that BREAD and get to the PORTAL",510,594);
			  this.game.font.setColor(Color.WHITE);
			  this.game.font.draw(game.batch, "Get that BREAD and get to the PORTAL",510,595);
			  this.game.font.setColor(Color.BLACK);
			  
			  this.game.font.setColor(Color.GREEN);
			  this.game.font.draw(game.batch, "Message Will Vanish in: "+this.introMessageTimer+" units",510,394);
			  this.game.font.setColor(Color.WHITE);
			  this.game.font.draw(game.batch, "Message Will Vanish in: "+this.introMessageTimer+" units",510,395);
			  this.game.font.setColor(Color.BLACK);
			  
			  this.game.font.setColor(Color.CYAN);
			  this.game.font.draw(game.batch, "click left mouse to skip... --> this: "+this.introMessageTimer+" units",610,194);
			  this.game.font.setColor(Color.WHITE);
			  this.game.font.draw(game.batch, "click left mouse to skip... --> this: "+this.introMessageTimer+" units",610,195);
			  this.game.font.setColor(Color.BLACK);
			  this.game.font.getData().setScale(1.0f);
			  // The batch ends before the skip and countdown checks, which draw nothing.
			  game.batch.end();	
		// A left click ends the intro at once by zeroing the timer. Otherwise the timer drops by
		// one per frame, so the message lasts 600 frames, and the flag is set on the frame the
		// timer reaches zero.
		if(Gdx.input.isButtonJustPressed(Buttons.LEFT)&&Global_2.IsPaused==false&&this.isIntroMessageOver==false){
			this.introMessageTimer=0;
			System.out.println("this is clicking, right? :O");
		}
		if(this.introMessageTimer>0){
			this.introMessageTimer--;
		}
		if(this.introMessageTimer<=0){
			this.isIntroMessageOver=true;
		}
		}else{
			// Draw order decides layering: props, then the bread with either the exit or its halo,
			// students, field items, the player, ships and their shots, player shots, explosions,
			// and the HUD on top.
			this.cafeteria.render(game, camera,delta);
			this.bread.render(game, camera, delta,this.students);
			// The exit is drawn only while the player carries the bread; before that the halo
			// marks the bread instead.
			if(this.bread.isCarriedByPlayer){
				this.portal.render(game, camera, delta);
			}else{
				this.halo.render(game, camera, delta,this.bread);
			}
			// Each living student gets its health bar 10 right and 50 below its position, tinted
			// by the bar's color, and is then drawn with every item list and the bread passed in.
			for(int dc = 0 ; dc< this.students.size ; dc++){
				if(this.students.get(dc).isDead==false){
					 this.game.batch.setColor(this.students.get(dc).healthBar.color);
					 this.students.get(dc).healthBar.render(game, camera, delta, this.students.get(dc).rect.x+10, this.students.get(dc).rect.y-50, this.students.get(dc).health, this.students.get(dc).healthMax);
					 this.game.batch.setColor(this.students.get(dc).color);
					 this.students.get(dc).render(game, camera, delta, this.amethystGems,this.copperMetals,this.diamondGems,this.foodHealth,this.goldMetals,this.platinumMetals,this.rubyGems,this.sapphireGems,this.silverMetals,this.topazGems,this.bread);
			}}
			// Each item is drawn only while it is not dead, and is handed the student list.
			for(int d = 0 ; d< this.rubyGems.size ; d++){
				if(this.rubyGems.get(d).isDead==false){
					 this.rubyGems.get(d).render(game, camera, delta, this.students);
			}}
			for(int d = 0 ; d< this.amethystGems.size ; d++){
				if(this.amethystGems.get(d).isDead==false){
					 this.amethystGems.get(d).render(game, camera, delta, this.students);
			}}
			for(int d = 0 ; d< this.sapphireGems.size ; d++){
				if(this.sapphireGems.get(d).isDead==false){
					 this.sapphireGems.get(d).render(game, camera, delta, this.students);
			}}
			for(int d = 0 ; d< this.copperMetals.size ; d++){
				if(this.copperMetals.get(d).isDead==false){
					 this.copperMetals.get(d).render(game, camera, delta, this.students);
			}}
			for(int d = 0 ; d< this.diamondGems.size ; d++){
				if(this.diamondGems.get(d).isDead==false){
					 this.diamondGems.get(d).render(game, camera, delta, this.students);
			}}
			for(int d = 0 ; d< this.foodHealth.size ; d++){
				if(this.foodHealth.get(d).isDead==false){
					 this.foodHealth.get(d).render(game, camera, delta, this.students);
			}}
			for(int d = 0 ; d< this.goldMetals.size ; d++){
				if(this.goldMetals.get(d).isDead==false){
					 this.goldMetals.get(d).render(game, camera, delta, this.students);
			}}
			for(int d = 0 ; d< this.platinumMetals.size ; d++){
				if(this.platinumMetals.get(d).isDead==false){
					 this.platinumMetals.get(d).render(game, camera, delta, this.students);
			}}
			for(int d = 0 ; d< this.silverMetals.size ; d++){
				if(this.silverMetals.get(d).isDead==false){
					 this.silverMetals.get(d).render(game, camera, delta, this.students);
			}}
			for(int d = 0 ; d< this.topazGems.size ; d++){
				if(this.topazGems.get(d).isDead==false){
					 this.topazGems.get(d).render(game, camera, delta, this.students);
			}}
			
			// The player frame is drawn 15 left and 4 below its rect.
			this.game.batch.setColor(this.player.color);
			this.game.batch.draw(this.player.getFrame(delta,this.camera), this.player.rect.x-15, this.player.rect.y-4);
			this.game.font.getData().setScale(1.0f);
			// For each living ship: the body, its health bar, its gun's health bar, the gun aimed
			// with the player, then each of the gun's balls, or that ball's explosion once the
			// ball is dead.
			for(int d = 0; d<this.evilShips.size; d++){
				if(this.evilShips.get(d).isDead==false){
					
					this.game.batch.setColor(this.evilShips.get(d).color);
				this.evilShips.get(d).render(game, camera, delta,this.amethystGems,this.copperMetals,this.diamondGems,this.foodHealth,this.goldMetals,this.platinumMetals,this.rubyGems,this.sapphireGems,this.silverMetals,this.topazGems);
				this.game.batch.setColor(this.evilShips.get(d).healthBar.color);
				this.evilShips.get(d).healthBar.render(game, camera, delta, this.evilShips.get(d).rect.x+10, this.evilShips.get(d).rect.y-50, this.evilShips.get(d).health, this.evilShips.get(d).healthMax);
				this.game.batch.setColor(this.evilShips.get(d).enemyGun.healthBar.color);
				this.evilShips.get(d).enemyGun.healthBar.render(game, camera, delta, this.evilShips.get(d).enemyGun.rect.x+10, this.evilShips.get(d).enemyGun.rect.y-50, this.evilShips.get(d).enemyGun.health, this.evilShips.get(d).enemyGun.healthMax);
				this.evilShips.get(d).enemyGun.render(game, camera, delta, this.player);
					for(int eg = 0; eg<this.evilShips.get(d).enemyGun.balls.size; eg++){
						if(this.evilShips.get(d).enemyGun.balls.get(eg).isDead==false){
							this.game.batch.setColor(this.evilShips.get(d).enemyGun.balls.get(eg).color);
							this.game.batch.draw(this.evilShips.get(d).enemyGun.balls.get(eg).getFrame(camera,delta), this.evilShips.get(d).enemyGun.balls.get(eg).rect.x,this.evilShips.get(d).enemyGun.balls.get(eg).rect.y);
						}else if(this.evilShips.get(d).enemyGun.balls.get(eg).explosion.isDead==false){
							this.game.batch.setColor(this.evilShips.get(d).enemyGun.balls.get(eg).explosion.getColor());
							this.game.batch.draw(this.evilShips.get(d).enemyGun.balls.get(eg).explosion.getFrame(camera,delta), this.evilShips.get(d).enemyGun.balls.get(eg).explosion.rect.x,this.evilShips.get(d).enemyGun.balls.get(eg).explosion.rect.y);
						}
					}
			}	}
			// A dead player ball is still drawn through its explosion until that explosion is dead
			// too.
			for(int d = 0 ; d< this.player.balls.size; d++){
				if(this.player.balls.get(d).isDead==false){
					this.game.batch.setColor(this.player.balls.get(d).color);
					this.game.batch.draw(this.player.balls.get(d).getFrame(camera,delta),this.player.balls.get(d).rect.x,this.player.balls.get(d).rect.y);
				}else if(this.player.balls.get(d).explosion.isDead==false){
					this.game.batch.setColor(this.player.balls.get(d).explosion.getColor());
					this.game.batch.draw(this.player.balls.get(d).explosion.getFrame(camera,delta), this.player.balls.get(d).explosion.rect.x,this.player.balls.get(d).explosion.rect.y);
				}
			}
			for(int d = 0 ; d< this.explosions.size ; d++){
				if(this.explosions.get(d).isDead==false){
					this.explosions.get(d).render(game, camera, delta);
				}
			}
			 // Player health is read from static fields on Player, so it is the same value the
			 // collision checks change.
			 this.game.batch.setColor(this.player.healthBar.color);
			  this.player.healthBar.render(game, camera, delta, this.player.rect.x, this.player.rect.y-50, Player.health, Player.healthMax);
			  this.game.font.setColor(Color.WHITE);
			  this.game.batch.setColor(Color.WHITE);
			  // HUD counts use a 0.7 font scale, set back to 1.0 after the counts are drawn.
			  this.game.font.getData().setScale(0.7f);

			// Stockpile counts follow the player. The left column holds amethyst, topaz, sapphire,
			// ruby and diamond, 20 apart starting 25 below the player. Each type shows only when
			// its count is above zero, and its slot stays empty otherwise. The colored copy of
			// each number sits 1 right and 1 down under the white one.
			if(Global_2.p1AmethystStockpile>0){
				this.amethystHUD.render(game, camera, delta, this.player.rect.x, this.player.rect.y-25);
				this.game.font.setColor(Color.PURPLE);
				  this.game.font.draw(game.batch, ""+Global_2.p1AmethystStockpile, this.player.rect.x+34, this.player.rect.y-14);
				  this.game.font.setColor(Color.WHITE);
				  this.game.font.draw(game.batch, ""+Global_2.p1AmethystStockpile, this.player.rect.x+33, this.player.rect.y-13);
				}
			if(Global_2.p1TopazStockpile>0){
				this.topazHUD.render(game, camera, delta, this.player.rect.x, this.player.rect.y-45);
				this.game.font.setColor(Color.GOLD);
				  this.game.font.draw(game.batch, ""+Global_2.p1TopazStockpile, this.player.rect.x+34, this.player.rect.y-34);
				  this.game.font.setColor(Color.WHITE);
				  this.game.font.draw(game.batch, ""+Global_2.p1TopazStockpile, this.player.rect.x+33, this.player.rect.y-33);
				}
			if(Global_2.p1SapphireStockpile>0){
				this.sapphireHUD.render(game, camera, delta, this.player.rect.x, this.player.rect.y-65);
				this.game.font.setColor(Color.BLUE);
				  this.game.font.draw(game.batch, ""+Global_2.p1SapphireStockpile, this.player.rect.x+34, this.player.rect.y-54);
				  this.game.font.setColor(Color.WHITE);
				  this.game.font.draw(game.batch, ""+Global_2.p1SapphireStockpile, this.player.rect.x+33, this.player.rect.y-53);
				}
			if(Global_2.p1RubyStockpile>0){
					this.rubyHUD.render(game, camera, delta, this.player.rect.x, this.player.rect.y-85);
					this.game.font.setColor(Color.RED);
					  this.game.font.draw(game.batch, ""+Global_2.p1RubyStockpile, this.player.rect.x+34, this.player.rect.y-74);
					  this.game.font.setColor(Color.WHITE);
					  this.game.font.draw(game.batch, ""+Global_2.p1RubyStockpile, this.player.rect.x+33, this.player.rect.y-73);
					}
			if(Global_2.p1DiamondStockpile>0){
					this.diamondHUD.render(game, camera, delta, this.player.rect.x, this.player.rect.y-105);
					this.game.font.setColor(Color.CYAN);
					  this.game.font.draw(game.batch, ""+Global_2.p1DiamondStockpile, this.player.rect.x+34, this.player.rect.y-94);
					  this.game.font.setColor(Color.WHITE);
					  this.game.font.draw(game.batch, ""+Global_2.p1DiamondStockpile, this.player.rect.x+33, this.player.rect.y-93);
					}
			// Copper is the only count drawn even at zero. The right column, 60 right of the
			// player, steps 25 apart: copper 30 below, then silver, gold and platinum.
			this.copperHUD.render(game, camera, delta, this.player.rect.x+60, this.player.rect.y-30);
			this.game.font.setColor(Color.SALMON);
			  this.game.font.draw(game.batch, ""+Global_2.p1CopperStockpile, this.player.rect.x+41+60, this.player.rect.y-16);
			  this.game.font.setColor(Color.WHITE);
			  this.game.font.draw(game.batch, ""+Global_2.p1CopperStockpile, this.player.rect.x+40+60, this.player.rect.y-15);
			  
			if(Global_2.p1SilverStockpile>0){
					this.silverHUD.render(game, camera, delta, this.player.rect.x+60, this.player.rect.y-55);
					this.game.font.setColor(Color.GRAY);
					  this.game.font.draw(game.batch, ""+Global_2.p1SilverStockpile, this.player.rect.x+41+60, this.player.rect.y-41);
					  this.game.font.setColor(Color.WHITE);
					  this.game.font.draw(game.batch, ""+Global_2.p1SilverStockpile, this.player.rect.x+40+60, this.player.rect.y-40);
					}
			if(Global_2.p1GoldStockpile>0){
					this.goldHUD.render(game, camera, delta, this.player.rect.x+60, this.player.rect.y-80);
					this.game.font.setColor(Color.YELLOW);
					  this.game.font.draw(game.batch, ""+Global_2.p1GoldStockpile, this.player.rect.x+41+60, this.player.rect.y-66);
					  this.game.font.setColor(Color.WHITE);
					  this.game.font.draw(game.batch, ""+Global_2.p1GoldStockpile, this.player.rect.x+40+60, this.player.rect.y-65);
					}
			if(Global_2.p1PlatinumStockpile>0){
					this.platinumHUD.render(game, camera, delta, this.player.rect.x+60, this.player.rect.y-105);
					this.game.font.setColor(Color.WHITE);
					  this.game.font.draw(game.batch, ""+Global_2.p1PlatinumStockpile, this.player.rect.x+41+60, this.player.rect.y-91);
					  this.game.font.setColor(Color.WHITE);
					  this.game.font.draw(game.batch, ""+Global_2.p1PlatinumStockpile, this.player.rect.x+40+60, this.player.rect.y-90);
					}
			  this.game.font.getData().setScale(1.0f);
			  this.game.font.setColor(Color.WHITE);
			  // Score at the top left, a white copy under an orange one moved 1 right and 1 up.
			  this.game.font.draw(game.batch, this.player.p1displayScore, 12, 998);
			  this.game.font.setColor(Color.ORANGE);
			  this.game.font.draw(game.batch, this.player.p1displayScore, 13, 999);
			  this.game.font.setColor(Color.BROWN);
			  // Shows rcr.Timer, to which this render adds one every play frame.
			  this.game.font.draw(game.batch, "GET THE BROT!!!! -"+rcr.Timer,Gdx.graphics.getWidth()/2-300,998);
			  this.game.font.setColor(Color.SALMON);
			  this.game.font.draw(game.batch, "GET THE BROT!!!! -"+rcr.Timer,Gdx.graphics.getWidth()/2-300,999);
			  this.game.font.setColor(Color.RED);
			  this.game.font.draw(game.batch, "Level -3",1680,994);
			  this.game.font.setColor(Color.WHITE);
			  this.game.font.draw(game.batch, "Level -3",1681,995);
			  this.game.font.setColor(Color.BLACK);
			  this.game.font.getData().setScale(1.0f);
			  game.batch.end();
			  
			  
			  // play is called on every play frame unless the player has paused the music.
			  if(Global_2.IsMusicPaused==false){
				  this.levelMusic.play();
			  }
				
			  // Collisions run after drawing, so their results show on the next frame. Ships are
			  // checked first, so items dropped by a ship destroyed this frame are already in the
			  // item lists when the item checks run.
			  this.checkEvilShipCollisions(this.evilShips);
			  this.checkAmethystCollisions(this.amethystGems);
			  this.checkCopperCollisions(this.copperMetals);
			  this.checkDiamondCollisions(this.diamondGems);
			  this.checkFoodCollisions(this.foodHealth);
			  this.checkGoldCollisions(this.goldMetals);
			  this.checkPlatinumCollisions(this.platinumMetals);
			  this.checkRubyCollisions(this.rubyGems);
			  this.checkSapphireCollisions(this.sapphireGems);
			  this.checkSilverCollisions(this.silverMetals);
			  this.checkTopazCollisions(this.topazGems);
			  // Bread and exit are checked last; this sets portal.canHit, which the level-end test
			  // below reads in the same frame.
			  this.checkPlayerShipCollisions();
			 
			  // Q restarts the level: this screen's sounds are released, the player stats are
			  // reset and a new copy of this level is set, which runs its loading again.
			  if(Gdx.input.isKeyJustPressed(Keys.Q)){
				  System.out.println("\r\r\r\r\r\r\r");
				  this.dispose();
				  Global_2.resetPlayersStats();
				  this.onlyGoThroughLevelEndOnce=false;
				  game.setScreen(new LevelMinusThree(this.game));
			  }
			  // player.dead resets the camera to 0,0, disposes this screen and opens the lose
			  // screen.
			  if(this.player.dead){
				  System.out.println("you are a terrible player. Feel insulted? DONT I didn't mean it");
				  this.camera.position.y=0;
				  this.camera.position.x=0;
				  this.camera.update();
				  this.dispose();
				  this.game.setScreen(new LoseScreen(this.game,"You died!? That shouldn't be possible right now"));
			  }
			  // Once health is zero or less, the dying countdown runs for up to 40 frames, setting
			  // isDying on each of them and playing the death sound once.
			  if(Player.health<=0&&isDeadTimer>0){
				  isDeadTimer--;
				  if(Global_2.SetVolumeToZero==false&&onetime==false){
					  onetime=true;
					  death.play();
				  }
				  this.player.isDying=true;
			  }
			  // The level ends when the exit has been touched while carrying the bread, the player
			  // is not dying and health is zero or more; the once flag keeps the scoring from
			  // being added twice.
			  if(this.portal.canHit&&this.player.isDying==false&&Player.health>=0&&this.onlyGoThroughLevelEndOnce==false){
				  this.onlyGoThroughLevelEndOnce=true;
				  // Items still on the field add to the score: 1 for each amethyst, ruby, topaz
				  // and sapphire, and 2 per diamond. Each metal type left then multiplies it:
				  // copper by twice its count, silver by 4 times, gold by 6 times and platinum by
				  // 8 times, skipping types with none left. The frame count is subtracted last.
				  // Example: score 40 with 3 amethysts and 1 diamond left gives 45; 12 copper
				  // makes 1080; a Timer of 900 leaves 180.
				  Player.score+=this.amethystGems.size;
				  Player.score+=this.rubyGems.size;
				  Player.score+=this.topazGems.size;
				  Player.score+=this.sapphireGems.size;
				  Player.score+=this.diamondGems.size*2;
				  if(this.copperMetals.size>0){
					  Player.score*=this.copperMetals.size*2;
				  }if(this.silverMetals.size>0){
					  Player.score*=this.silverMetals.size*4;
				  }if(this.goldMetals.size>0){
					  Player.score*=this.goldMetals.size*6;
				  }if(this.platinumMetals.size>0){
					  Player.score*=this.platinumMetals.size*8;
				  }
				  Player.score-=rcr.Timer;
			  this.player.updatep1ScoreDisplay();
			  if(Global_2.SetVolumeToZero==false&&this.playSoundOnce==false){
				  this.playSoundOnce=true;
				  this.reverseSlide.play();
			  }
			    // The camera is reset and this screen disposed before the game moves to the Store
			    // screen.
			    this.camera.position.y=0;
				  this.camera.position.x=0;
			  this.camera.update();
			  this.dispose();
			  	game.setScreen(new Store(this.game));
			  }
			  // ArriveTimer counts down only in play frames and stops at zero.
			  if(rcr.ArriveTimer>0){
				  rcr.ArriveTimer--;
			  }
			  // Timer counts play frames and is subtracted from the score at level end.
			  rcr.Timer++;
			  // Camera moves made here show on the next frame, since the projection matrix was
			  // taken at the top of render.
			  this.update(delta);
	}

	}
	/**
	 * Handles the bread-and-exit goal. Touching the bread while it is not carried marks it as
	 * carried by the player; touching the exit while carrying it sets portal.canHit, which ends
	 * the level in render. Neither flag is cleared here, so once taken the bread stays with the
	 * player.
	 */
	private void checkPlayerShipCollisions() {
		if(this.player.rect.overlaps(this.bread.rect)&&this.bread.isCarried==false){
			this.bread.isCarriedByPlayer=true;
			// The overlap repeats every frame, so playOnlyOneTime keeps the eat sound to the first
			// pickup.
			if(Global_2.SetVolumeToZero==false&&this.playOnlyOneTime==false){
				this.playOnlyOneTime=true;
				this.player.playRandomEatSound(11);
			}
		}
		if(this.player.rect.overlaps(this.portal.rect)&&this.bread.isCarriedByPlayer){
			this.portal.canHit=true;
			System.out.println("we are overlapping the portal and bread is carried");
		}
		
	}

	/**
	 * The pattern all item checks share. When the player touches an item, the item's value is
	 * added to the score (3 for topaz), the player's stockpile in Global_2 rises, and the item is
	 * marked dead and removed from the list by identity. A student touching an uncarried item
	 * costs 1 point, adds to that student's stockpile and ties the item to it through uuid. A ship
	 * does the same but costs the item's full value. isCarried stops one item from being counted
	 * again on later frames.
	 */
	private void checkTopazCollisions(Array<Topaz> topazGems) {
		Iterator<Topaz> iter = topazGems.iterator();
		while(iter.hasNext()){
		Topaz d = iter.next();
			if(d.rect.overlaps(this.player.rect)){
				if(Global_2.SetVolumeToZero==false){
				this.player.playRandomEatSound(11);
				}
				Player.score+=3;
				Global_2.p1TopazStockpile++;
				d.isDead=true;
				topazGems.removeValue(d, true);
			}
			Iterator<Student> studentIter = this.students.iterator();
			while(studentIter.hasNext()) {
					Student st = studentIter.next();
					if(st.rect.overlaps(d.rect)&&d.isCarried==false) {
						
						if(Global_2.SetVolumeToZero==false) {
							this.player.playRandomEatSound(11);
						}
						Player.score--;
						st.topazStockpile++;
						d.uuid=st.uuid;
						d.isCarried=true;
					}
				}
			Iterator<EvilShip> evilShipIter = this.evilShips.iterator();
			while(evilShipIter.hasNext()) {
				EvilShip es = evilShipIter.next();
				if(es.rect.overlaps(d.rect)&&d.isCarried==false) {
					
					if(Global_2.SetVolumeToZero==false) {
						this.player.playRandomEatSound(11);
					}
					Player.score-=3;
					es.topazStockpile++;
					d.uuid=es.uuid;
					d.isCarried=true;
					
				}
			}
			
			
		}	
		}

	/**
	 * Same as the topaz check, with silver worth 8 to the player and minus 8 when a ship takes
	 * one; a student still costs 1.
	 */
	private void checkSilverCollisions(Array<Silver> silverMetals) {
		Iterator<Silver> iter = silverMetals.iterator();
		while(iter.hasNext()){
		Silver d = iter.next();
			if(d.rect.overlaps(this.player.rect)){
				if(Global_2.SetVolumeToZero==false){
				this.player.playRandomEatSound(11);
				}
				Player.score+=8;
				Global_2.p1SilverStockpile++;
				d.isDead=true;
				silverMetals.removeValue(d, true);
			}

			Iterator<Student> studentIter = this.students.iterator();
			while(studentIter.hasNext()) {
					Student st = studentIter.next();
					if(st.rect.overlaps(d.rect)&&d.isCarried==false) {
						
						if(Global_2.SetVolumeToZero==false) {
							this.player.playRandomEatSound(11);
						}
						Player.score--;
						st.silverStockpile++;
						d.uuid=st.uuid;
						d.isCarried=true;
					}
				}
			Iterator<EvilShip> evilShipIter = this.evilShips.iterator();
			while(evilShipIter.hasNext()) {
				EvilShip es = evilShipIter.next();
				if(es.rect.overlaps(d.rect)&&d.isCarried==false) {
					
					if(Global_2.SetVolumeToZero==false) {
						this.player.playRandomEatSound(11);
					}
					Player.score-=8;
					es.silverStockpile++;
					d.uuid=es.uuid;
					d.isCarried=true;
					
				}
			}
			
		}	}

	/**
	 * Same as the topaz check, with sapphire worth 6 to the player and minus 6 when a ship takes
	 * one.
	 */
	private void checkSapphireCollisions(Array<Sapphire> sapphireGems) {
		Iterator<Sapphire> iter = sapphireGems.iterator();
		while(iter.hasNext()){
		Sapphire d = iter.next();
			if(d.rect.overlaps(this.player.rect)){
				if(Global_2.SetVolumeToZero==false){
				this.player.playRandomEatSound(11);
				}
				Player.score+=6;
				Global_2.p1SapphireStockpile++;
				d.isDead=true;
				sapphireGems.removeValue(d, true);
			}

			Iterator<Student> studentIter = this.students.iterator();
			while(studentIter.hasNext()) {
					Student st = studentIter.next();
					if(st.rect.overlaps(d.rect)&&d.isCarried==false) {
						
						if(Global_2.SetVolumeToZero==false) {
							this.player.playRandomEatSound(11);
						}
						Player.score--;
						st.sapphireStockpile++;
						d.uuid=st.uuid;
						d.isCarried=true;
					}
				}
			Iterator<EvilShip> evilShipIter = this.evilShips.iterator();
			while(evilShipIter.hasNext()) {
				EvilShip es = evilShipIter.next();
				if(es.rect.overlaps(d.rect)&&d.isCarried==false) {
					
					if(Global_2.SetVolumeToZero==false) {
						this.player.playRandomEatSound(11);
					}
					Player.score-=6;
					es.sapphireStockpile++;
					d.uuid=es.uuid;
					d.isCarried=true;
					
				}
			}
			
		}	}

	/**
	 * Same as the topaz check, with ruby worth 7 to the player and minus 7 when a ship takes one.
	 */
	private void checkRubyCollisions(Array<Ruby> rubyGems) {
		Iterator<Ruby> iter = rubyGems.iterator();
		while(iter.hasNext()){
		Ruby d = iter.next();
			if(d.rect.overlaps(this.player.rect)){
				if(Global_2.SetVolumeToZero==false){
				this.player.playRandomEatSound(11);
				}
				Player.score+=7;
				Global_2.p1RubyStockpile++;
				d.isDead=true;
				rubyGems.removeValue(d, true);
			}

			Iterator<Student> studentIter = this.students.iterator();
			while(studentIter.hasNext()) {
					Student st = studentIter.next();
					if(st.rect.overlaps(d.rect)&&d.isCarried==false) {
						
						if(Global_2.SetVolumeToZero==false) {
							this.player.playRandomEatSound(11);
						}
						Player.score--;
						st.rubyStockpile++;
						d.uuid=st.uuid;
						d.isCarried=true;
					}
				}
			Iterator<EvilShip> evilShipIter = this.evilShips.iterator();
			while(evilShipIter.hasNext()) {
				EvilShip es = evilShipIter.next();
				if(es.rect.overlaps(d.rect)&&d.isCarried==false) {
					
					if(Global_2.SetVolumeToZero==false) {
						this.player.playRandomEatSound(11);
					}
					Player.score-=7;
					es.rubyStockpile++;
					d.uuid=es.uuid;
					d.isCarried=true;
					
				}
			}
			
		}	}

	/**
	 * Same as the topaz check, with platinum worth 25 to the player and minus 25 when a ship takes
	 * one.
	 */
	private void checkPlatinumCollisions(Array<Platinum> platinumMetals) {
		Iterator<Platinum> iter = platinumMetals.iterator();
		while(iter.hasNext()){
		Platinum d = iter.next();
			if(d.rect.overlaps(this.player.rect)){
				if(Global_2.SetVolumeToZero==false){
				this.player.playRandomEatSound(11);
				}
				Player.score+=25;
				Global_2.p1PlatinumStockpile++;
				d.isDead=true;
				platinumMetals.removeValue(d, true);
			}
			Iterator<Student> studentIter = this.students.iterator();
			while(studentIter.hasNext()) {
					Student st = studentIter.next();
					if(st.rect.overlaps(d.rect)&&d.isCarried==false) {
						
						if(Global_2.SetVolumeToZero==false) {
							this.player.playRandomEatSound(11);
						}
						Player.score--;
						st.platinumStockpile++;
						d.uuid=st.uuid;
						d.isCarried=true;
					}
				}
			Iterator<EvilShip> evilShipIter = this.evilShips.iterator();
			while(evilShipIter.hasNext()) {
				EvilShip es = evilShipIter.next();
				if(es.rect.overlaps(d.rect)&&d.isCarried==false) {
					
					if(Global_2.SetVolumeToZero==false) {
						this.player.playRandomEatSound(11);
					}
					Player.score-=25;
					es.platinumStockpile++;
					d.uuid=es.uuid;
					d.isCarried=true;
					
				}
			}
			
		}	}

	/**
	 * Same as the topaz check, with gold worth 15 to the player and minus 15 when a ship takes
	 * one.
	 */
	private void checkGoldCollisions(Array<Gold> goldMetals) {
		Iterator<Gold> iter = goldMetals.iterator();
		while(iter.hasNext()){
		Gold d = iter.next();
			if(d.rect.overlaps(this.player.rect)){
				if(Global_2.SetVolumeToZero==false){
				this.player.playRandomEatSound(11);
				}
				Player.score+=15;
				Global_2.p1GoldStockpile++;
				d.isDead=true;
				goldMetals.removeValue(d, true);
			}
			Iterator<Student> studentIter = this.students.iterator();
			while(studentIter.hasNext()) {
					Student st = studentIter.next();
					if(st.rect.overlaps(d.rect)&&d.isCarried==false) {
						
						if(Global_2.SetVolumeToZero==false) {
							this.player.playRandomEatSound(11);
						}
						Player.score--;
						st.goldStockpile++;
						d.uuid=st.uuid;
						d.isCarried=true;
					}
				}
			Iterator<EvilShip> evilShipIter = this.evilShips.iterator();
			while(evilShipIter.hasNext()) {
				EvilShip es = evilShipIter.next();
				if(es.rect.overlaps(d.rect)&&d.isCarried==false) {
					
					if(Global_2.SetVolumeToZero==false) {
						this.player.playRandomEatSound(11);
					}
					Player.score-=15;
					es.goldStockpile++;
					d.uuid=es.uuid;
					d.isCarried=true;
					
				}
			}
			
		}	}

	/**
	 * Food gives the player 1 point and 30 health. A student touching uncarried food costs 1 point
	 * and marks it carried but adds to no stockpile. A ship touching uncarried food costs 1 point,
	 * heals 20 and removes the food. In both healing cases, health above the maximum is pulled
	 * down to it by the second test even when no healing was added: 110 with a maximum of 100
	 * becomes 100.
	 */
	private void checkFoodCollisions(Array<Food> foodHealth) {
		Iterator<Food> iter = foodHealth.iterator();
		while(iter.hasNext()){
		Food d = iter.next();
			if(d.rect.overlaps(this.player.rect)){
				if(Global_2.SetVolumeToZero==false){
				this.player.playRandomEatSound(11);
				}
				Player.score++;
				// The player heals 30, capped at the maximum: max 100 and health 90 gives 100.
				if(Player.health<=Player.healthMax){
				Player.health+=30;
				}
				if(Player.health>=Player.healthMax){
					Player.health= Player.healthMax;
				}
				d.isDead=true;
				foodHealth.removeValue(d, true);
			}
			Iterator<Student> studentIter = this.students.iterator();
			while(studentIter.hasNext()) {
					Student st = studentIter.next();
					if(st.rect.overlaps(d.rect)&&d.isCarried==false) {
						
						if(Global_2.SetVolumeToZero==false) {
							this.player.playRandomEatSound(11);
						}
						Player.score--;
						d.uuid=st.uuid;
						d.isCarried=true;
					}
				}
			Iterator<EvilShip> evilShipIter = this.evilShips.iterator();
			while(evilShipIter.hasNext()) {
				EvilShip es = evilShipIter.next();
				if(es.rect.overlaps(d.rect)&&d.isCarried==false) {
					
					if(Global_2.SetVolumeToZero==false) {
						this.player.playRandomEatSound(11);
					}
					Player.score--;
					// Same rule as the player but with 20. A ship at its maximum of 100 stays there.
					if(es.health<=es.healthMax){
						es.health+=20;
						}
						if(es.health>=es.healthMax){
							es.health=es.healthMax;
						}
					d.isDead=true;
					foodHealth.removeValue(d, true);
					
				}
			}
			
		}	}

	/**
	 * Same as the topaz check, with diamond worth 13 to the player and minus 13 when a ship takes
	 * one.
	 */
	private void checkDiamondCollisions(Array<Diamond> diamondGems) {
		Iterator<Diamond> iter = diamondGems.iterator();
		while(iter.hasNext()){
		Diamond d = iter.next();
			if(d.rect.overlaps(this.player.rect)){
				if(Global_2.SetVolumeToZero==false){
				this.player.playRandomEatSound(11);
				}
				Player.score+=13;
				Global_2.p1DiamondStockpile++;
				d.isDead=true;
				diamondGems.removeValue(d, true);
			}
			Iterator<Student> studentIter = this.students.iterator();
			while(studentIter.hasNext()) {
					Student st = studentIter.next();
					if(st.rect.overlaps(d.rect)&&d.isCarried==false) {
						
						if(Global_2.SetVolumeToZero==false) {
							this.player.playRandomEatSound(11);
						}
						Player.score--;
						st.diamondStockpile++;
						d.uuid=st.uuid;
						d.isCarried=true;
					}
				}
			Iterator<EvilShip> evilShipIter = this.evilShips.iterator();
			while(evilShipIter.hasNext()) {
				EvilShip es = evilShipIter.next();
				if(es.rect.overlaps(d.rect)&&d.isCarried==false) {
					
					if(Global_2.SetVolumeToZero==false) {
						this.player.playRandomEatSound(11);
					}
					Player.score-=13;
					es.diamondStockpile++;
					d.uuid=es.uuid;
					d.isCarried=true;
					
				}
			}
			
		}	}

	/**
	 * Same as the topaz check, with copper worth 2 to the player, while a ship taking one costs
	 * only 1, as a student does.
	 */
	private void checkCopperCollisions(Array<Copper> copperMetals) {
		Iterator<Copper> iter = copperMetals.iterator();
		while(iter.hasNext()){
		Copper d = iter.next();
			if(d.rect.overlaps(this.player.rect)){
				if(Global_2.SetVolumeToZero==false){
				this.player.playRandomEatSound(11);
				}
				Player.score+=2;
				Global_2.p1CopperStockpile++;
				d.isDead=true;
				copperMetals.removeValue(d, true);
			}

			Iterator<Student> studentIter = this.students.iterator();
			while(studentIter.hasNext()) {
					Student st = studentIter.next();
					if(st.rect.overlaps(d.rect)&&d.isCarried==false) {
						
						if(Global_2.SetVolumeToZero==false) {
							this.player.playRandomEatSound(11);
						}
						Player.score--;
						st.copperStockpile++;
						d.uuid=st.uuid;
						d.isCarried=true;
					}
				}
			Iterator<EvilShip> evilShipIter = this.evilShips.iterator();
			while(evilShipIter.hasNext()) {
				EvilShip es = evilShipIter.next();
				if(es.rect.overlaps(d.rect)&&d.isCarried==false) {
					
					if(Global_2.SetVolumeToZero==false) {
						this.player.playRandomEatSound(11);
					}
					Player.score--;
					es.copperStockpile++;
					d.uuid=es.uuid;
					d.isCarried=true;
					
				}
			}
			
		}	}

	/**
	 * Same as the topaz check, with amethyst worth 1 to the player and 1 lost when a student or a
	 * ship takes one.
	 */
	private void checkAmethystCollisions(Array<Amethyst> amethystGems) {
		Iterator<Amethyst> iter = amethystGems.iterator();
		while(iter.hasNext()){
		Amethyst d = iter.next();
			if(d.rect.overlaps(this.player.rect)){
				if(Global_2.SetVolumeToZero==false){
				this.player.playRandomEatSound(11);
				}
				Player.score++;
				Global_2.p1AmethystStockpile++;
				d.isDead=true;
				amethystGems.removeValue(d, true);
			}
			Iterator<Student> studentIter = this.students.iterator();
			while(studentIter.hasNext()) {
					Student st = studentIter.next();
					if(st.rect.overlaps(d.rect)&&d.isCarried==false) {
						if(Global_2.SetVolumeToZero==false) {
							this.player.playRandomEatSound(11);
						}
						Player.score--;
						st.amethystStockpile++;
						d.uuid=st.uuid;
						d.isCarried=true;
					}
				}
			Iterator<EvilShip> evilShipIter = this.evilShips.iterator();
			while(evilShipIter.hasNext()) {
				EvilShip es = evilShipIter.next();
				if(es.rect.overlaps(d.rect)&&d.isCarried==false) {
					
					if(Global_2.SetVolumeToZero==false) {
						this.player.playRandomEatSound(11);
					}
					Player.score--;
					es.amethystStockpile++;
					d.uuid=es.uuid;
					d.isCarried=true;
					
				}
			}
			
		}	}

	/**
	 * For each living ship, resolves three kinds of contact: the ship's body against the player,
	 * enemy balls against the player, and player balls against the ship. The damage from balls
	 * depends on how many ships are in the list at the moment of the hit.
	 */
	public void checkEvilShipCollisions(Array<EvilShip> evilShips){
		Iterator<EvilShip> iter = evilShips.iterator();
		while (iter.hasNext()) {
		   EvilShip d = iter.next();
		    if(d.isDead==false){
		    // Body contact costs 50 health and 2 points once per touch: canHit is cleared on the
		    // hit and set again on any frame the hit test fails, such as after the player moves
		    // away. From 100 health, two separate touches leave 0.
		    if(Player.health>0&&d.rect.overlaps(this.player.rect)&&d.canHit&&d.isDying==false){
		      d.canHit=false;
		    Player.health-=50;
		      if(Global_2.SetVolumeToZero==false){
		      this.player.playRandomHurtSound(6);
		      }
		      Player.score-=2;
		      // A body hit that takes health to zero or below costs 100 more points and starts
		      // dying; the isDying test keeps this to once.
		      if(player.isDying==false&&Player.health<=0){
		      Player.score-=100;
		      if(Global_2.SetVolumeToZero==false){
		        click.play();
		      }
		      this.player.isDying=true;
		    }
		    }else{
		      d.canHit=true;
		    }
	    // An enemy ball deals the damage from the ship-count table and costs 1 point; its life is
	    // set to 0 and canHit cleared so it hits only once.
	    Iterator<Ball> enemyBallIter = d.enemyGun.balls.iterator();
	    while (enemyBallIter.hasNext()) {
	    	Ball b = enemyBallIter.next();
	    	if(Player.health>0&&b.rect.overlaps(this.player.rect)&&b.canHit&&b.isDead==false) {
	    		
	    		b.canHit=false;
	    		b.ballLife=0;
	    		
		     Player.health-=this.getDamageBasedOnHowManyShipsThereAre(evilShips);
		     if(Global_2.SetVolumeToZero==false) {
		    	 
			 this.player.playRandomHurtSound(3);
		     }
			    Player.score--;
	    	}
	    }
	    Iterator<Ball> playerBallIter = this.player.balls.iterator();
	    while (playerBallIter.hasNext()) {
	    	Ball b = playerBallIter.next();
	    	// A player ball deals damage that rises with the ship count and earns 1 point, and is
	    	// spent the same way as an enemy ball.
	    	if(d.health>0&&b.rect.overlaps(d.rect)&&b.canHit&&b.isDead==false) {
	    		
	    		b.canHit=false;
	    		b.ballLife=0;
		     d.health-=this.getDamageBasedOnHowManyEnemyShipsThereAre(evilShips);
		     if(Global_2.SetVolumeToZero==false) {
		    	 
			 this.player.playRandomHurtSound(3);
		     }
			    Player.score++;
			    // A kill is worth 100 points. It moves every pooled explosion to a random spot
			    // within 100 of the ship, revives them, and then drops the ship's stockpiles.
			    if(d.isDead==false&&d.health<=0){
		            Player.score+=100;
		            if(Global_2.SetVolumeToZero==false){
		              boom.play();
		            }
		            d.isDead=true;
		            for(int x = 0 ; x < this.explosions.size ; x++){
		            	this.explosions.get(x).rect.x=d.rect.x+MathUtils.random(-100f,100f);
		            	this.explosions.get(x).rect.y=d.rect.y+MathUtils.random(-100f,100f);
		            	this.explosions.get(x).isDead=false;
		            	this.explosions.get(x).isResetAnimation=false;
		            }
		            // the destroyed ship drops everything it collected
		            if(d.amethystStockpile>0){
		            	// Drops appear at 960, 505, the world center, not at the ship; each
		            	// stockpiled unit becomes one new item from its pool, added to this
		            	// screen's list.
		            	for(int x = 0 ; x<d.amethystStockpile ; x++){
		            		Amethyst amethyst = this.amethysts.obtain();
		            		amethyst.rect.x=960;
		            		amethyst.rect.y=505;
		            		amethystGems.add(amethyst);
		            	}
		            }if(d.copperStockpile>0){
		            	for(int x = 0 ; x<d.copperStockpile ; x++){
		            		Copper copper = this.coppers.obtain();
		            		copper.rect.x=960;
		            		copper.rect.y=505;
		            		copperMetals.add(copper);
		            	}
		            }if(d.diamondStockpile>0){
		            	for(int x = 0 ; x<d.diamondStockpile ; x++){
		            		Diamond diamond = this.diamonds.obtain();
		            		diamond.rect.x=960;
		            		diamond.rect.y=505;
		            		diamondGems.add(diamond);
		            	}
		            }if(d.goldStockpile>0){
		            	for(int x = 0 ; x<d.goldStockpile ; x++){
		            		Gold gold = this.golds.obtain();
		            		gold.rect.x=960;
		            		gold.rect.y=505;
		            		goldMetals.add(gold);
		            	}
		            }if(d.platinumStockpile>0){
		            	for(int x = 0 ; x<d.platinumStockpile ; x++){
		            		Platinum platinum = this.platinums.obtain();
		            		platinum.rect.x=960;
		            		platinum.rect.y=505;
		            		platinumMetals.add(platinum);
		            	}
		            }if(d.rubyStockpile>0){
		            	for(int x = 0 ; x<d.rubyStockpile ; x++){
		            		Ruby ruby = this.rubies.obtain();
		            		ruby.rect.x=960;
		            		ruby.rect.y=505;
		            		rubyGems.add(ruby);
		            	}
		            }if(d.sapphireStockpile>0){
		            	for(int x = 0 ; x<d.sapphireStockpile ; x++){
		            		Sapphire sapphire = this.sapphires.obtain();
		            		sapphire.rect.x=960;
		            		sapphire.rect.y=505;
		            		sapphireGems.add(sapphire);
		            	}
		            }if(d.silverStockpile>0){
		            	for(int x = 0 ; x<d.silverStockpile ; x++){
		            		Silver silver = this.silvers.obtain();
		            		silver.rect.x=960;
		            		silver.rect.y=505;
		            		silverMetals.add(silver);
		            	}
		            }if(d.topazStockpile>0){
		            	for(int x = 0 ; x<d.topazStockpile ; x++){
		            		Topaz topaz = this.topazs.obtain();
		            		topaz.rect.x=960;
		            		topaz.rect.y=505;
		            		topazGems.add(topaz);
		            	}
		            }
		            // Removes the ship by identity, which lowers the count the damage tables read
		            // on later hits.
		            evilShips.removeValue(d, true);
		          }
	    		
	    	}
	    }
	      
	    }
		}}
	/**
	 * Damage to the player per enemy ball, falling as the ship count grows: 0 or 1 ship gives 30,
	 * 2 or 3 give 20, 4 or 5 give 10, 6 or 7 give 5, 8 or 9 give 3, 10 or 11 give 2, and 12 or
	 * more give 1.
	 */
	private int getDamageBasedOnHowManyShipsThereAre(Array<EvilShip> evilShips){
		int s = evilShips.size;
		if(s<=1){
			return 30;
		}else if(s==2||s==3){
			return 20;
		}else if(s==4||s==5){
			return 10;
		}else if(s==6||s==7){
			return 5;
		}else if(s==8||s==9){
			return 3;
		}else if(s==10||s==11){
			return 2;
		}else{
			return 1;
		}
	}
	/**
	 * Damage to a ship per player ball, rising with the ship count: 0 or 1 ship gives 10, then 12,
	 * 14, 16, 18 and 20 for each pair from 2 and 3 up to 10 and 11, and 30 for 12 or more. With 5
	 * ships a player ball does 14 while an enemy ball does 10.
	 */
	private int getDamageBasedOnHowManyEnemyShipsThereAre(Array<EvilShip> evilShips){
		int s = evilShips.size;
		if(s<=1){
			return 10;
		}else if(s==2||s==3){
			return 12;
		}else if(s==4||s==5){
			return 14;
		}else if(s==6||s==7){
			return 16;
		}else if(s==8||s==9){
			return 18;
		}else if(s==10||s==11){
			return 20;
		}else{
			return 30;
		}
	}
	/**
	 * Plays one click sound chosen by a random number from 1 to numberOfSounds, and only when
	 * sound is on. Numbers 1 to 6 map to click, click2, click4, click5, click6 and click7; click3
	 * is not among them, and a number above 6 plays nothing.
	 */
	public void playRandomClickSound(int numberOfSounds){
		int randomSound = MathUtils.random(1,numberOfSounds);
		if(Global_2.SetVolumeToZero==false){
		if(randomSound==1){
			click.play();
		}else if(randomSound==2){
			click2.play();
		}else if(randomSound==3){
			click4.play();
		}else if(randomSound==4){
			click5.play();
		}else if(randomSound==5){
			click6.play();
		}else if(randomSound==6){
			click7.play();
		}
		}
	}
	/**
	 * Releases the sounds and music made in the constructor and calls player.dispose; render calls
	 * this before each screen change. Pools, arrays and HUD objects are not handled here.
	 */
	@Override
	public void dispose() {
		this.enter.dispose();
		this.enter2.dispose();
		this.levelMusic.dispose();
		this.player.dispose();
		this.click.dispose();
		this.click2.dispose();
		this.click3.dispose();
		this.click4.dispose();
		this.click5.dispose();
		this.click6.dispose();
		this.click7.dispose();
		this.boom.dispose();
		this.death.dispose();
		this.reverseSlide.dispose();
	}
	/**
	 * Refits the viewport to the new window size and recenters the camera, then starts the music
	 * unless the player has paused it.
	 */
	@Override
	public void resize(int width, int height) {
		this.vport.update(width, height,true);
		if(this.levelMusic.isPlaying()==false&&Global_2.IsMusicPaused==false){
			this.levelMusic.play();			
		}
	}
	/**
	 * Pauses the music when the screen is hidden; if the player has already paused the music, it
	 * is left as it is.
	 */
	@Override
	public void hide() {
		if(this.levelMusic.isPlaying()&&Global_2.IsMusicPaused==false){
			this.levelMusic.pause();			
		}
	}
	/**
	 * Pauses the music when the application is paused, under the same rule as hide.
	 */
	@Override
	public void pause() {
		if(this.levelMusic.isPlaying()&&Global_2.IsMusicPaused==false){
			this.levelMusic.pause();			
		}
	}
	/**
	 * Starts the music again on resume unless the player has paused it.
	 */
	@Override
	public void resume() {
		if(this.levelMusic.isPlaying()==false&&Global_2.IsMusicPaused==false){
			this.levelMusic.play();			
		}
	}
}
