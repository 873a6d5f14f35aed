/*
 * Runs one playable level as a libGDX Screen. The constructor loads audio and builds the pools,
 * lists and level props. Each render call then takes exactly one path: the pause menu while
 * Global_2.IsPaused is set, otherwise a staged loading sequence paced by delayTimer, then an intro
 * message counted down by introMessageTimer, then play. During play it draws the props, pickups,
 * students, ships, projectiles and a HUD around the player, then runs the check*Collisions
 * methods, which change Player.score, Player.health and the Global_2 stockpiles. The level is left
 * through dispose plus setScreen on death (LoseScreen), on Q (a fresh LevelMinusTwo) or on
 * reaching the portal with the bread (Store).
 */
package com.ld58.game;

import Global.Global_2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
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
 * All level state lives in instance fields. Several of them (the loading flags, timers, camera
 * rest position and HUD icons) are declared further down, after the methods that use them.
 */
public class LevelMinusTwo implements Screen {
	
	/**
	 * Supplies the SpriteBatch and font used by every draw call here, and the setScreen used to
	 * leave the level.
	 */
	final rcr game;
	
	/**
	 * Looping track. It is started on every play frame and in resize and resume unless
	 * Global_2.IsMusicPaused is set, and paused again in hide and pause.
	 */
	private Music levelMusic;
	
	private OrthographicCamera camera;
	/**
	 * FitViewport over a fixed 1920 by 1010 world, so drawing coordinates stay in world units
	 * whatever the window size.
	 */
	private Viewport vport;
	
	/**
	 * Stays null until the "Constructing player" loading stage, and the play branch of render only
	 * runs after that stage has completed.
	 */
	private Player player;

	
	
	//screen dimensions
	public int sw = 1920;
	/**
	 * World size in world units. It sets the viewport, the pause-person position and the random
	 * vertical spawn range for the player and students (0 to 1010).
	 */
	public int sh = 1010;
	
	
	/**
	 * Ships the play branch draws and collides. A destroyed ship is removed from this list in
	 * checkEvilShipCollisions, so its size also drives both damage tables.
	 */
	private Array<EvilShip> evilShips;
	
	
	/**
	 * Created in the constructor and used only through RenderEntirePauseMenu while paused, and
	 * through the IsSwitchingToKeyBindings flag that Escape sets when leaving the key-binding
	 * screen.
	 */
	private PausePerson pp;
	
	/**
	 * enter plays when Escape pauses the game; enter2 plays on every Escape that closes a pause
	 * sub-state or unpauses.
	 */
	private Sound enter;
	private Sound enter2;
	/**
	 * Played once when the player's health first drops to zero or below, guarded by onetime.
	 */
	private Sound death;
	/**
	 * Played once on winning, guarded by playSoundOnce, just before the level switches to the
	 * store.
	 */
	private Sound reverseSlide;

	
	//used for make sure that the "dead" sound only plays once.
	private boolean onetime;
	//so the level end only runs once
	private boolean onlyGoThroughLevelEndOnce;
	/**
	 * Keeps reverseSlide from playing twice.
	 */
	private boolean playSoundOnce;
	
	//sounds
	private Sound click;
	/**
	 * The numbered click sounds are chosen from by playRandomClickSound. The plain click is also
	 * played directly when the player's health runs out from a student or ship hit.
	 */
	private Sound click2;
	private Sound click3;
	private Sound click4;
	private Sound click5;
	private Sound click6;
	private Sound click7;
	/**
	 * Played when a ship's health reaches zero from player fire.
	 */
	private Sound boom;
	
	
	
	//fire particles
	public Array<FireParticle> fireParticles; //remember to dispose of these
	/**
	 * Source of the ten fire particles made in the first loading stage.
	 */
	private Torch torch;
	
	//school effect
	private School school;
	/**
	 * Students live for the whole level. Dead ones stay in the list and are still rendered, but
	 * they are skipped by the health-bar draw and by checkStudentCollisions.
	 */
	private Array<Student> students;
	
	//syrinex
	
	//rubies
	private UnearthRubies rubies;
	/**
	 * Each Unearth* object supplies pickups through obtain(). The matching Array holds the pickups
	 * currently in the level: render draws the live ones, and the check methods remove the ones
	 * the player collects.
	 */
	private Array<Ruby> rubyGems;
	
	//sapphires
	private UnearthSapphire sapphires;
	private Array<Sapphire> sapphireGems;

	//amethyst
	private UnearthAmethyst amethysts;
	private Array<Amethyst> amethystGems;
	
	//copper
	private UnearthCopper coppers;
	private Array<Copper> copperMetals;

	//diamond
	private UnearthDiamond diamonds;
	private Array<Diamond> diamondGems;
	
	//food
	private Array<Food> foodHealth;
	
	//gold
	private UnearthGold golds;
	private Array<Gold> goldMetals;

	//platinum
	private UnearthPlatinum platinums;
	private Array<Platinum> platinumMetals;

	//silver
	private UnearthSilver silvers;
	private Array<Silver> silverMetals;

	//topaz
	private UnearthTopaz topazs;
	private Array<Topaz> topazGems;

	
	//dont forget to dispose
	private Fireworks fireworks;
	/**
	 * The five explosions obtained while loading are never replaced. A ship's destruction moves
	 * all of them around the ship and revives them.
	 */
	private Array<Explosion> explosions;
	
	
	/**
	 * The level props are created once in the constructor at fixed positions, except the portal,
	 * whose height is random.
	 */
	private Cafeteria cafeteria;
	private Bread bread;
	
	private Halo halo;
	private Exit portal;
	
	
	/**
	 * Only creates objects and loads assets. The player and the level contents are built later,
	 * across several frames, by the loading branch of render.
	 */
	public LevelMinusTwo(final rcr gam){
		game = gam;

		
		camera = new OrthographicCamera();
		vport =  new FitViewport(sw, sh,  camera);		
		
		System.out.println("trying to create all the things!");
		
		//used for level music
		levelMusic =  Gdx.audio.newMusic(Gdx.files.internal("sfx/rcrGameMusic.ogg")); 
		// Looping means one play() keeps the track going for the whole level.
		levelMusic.setLooping(true);
		levelMusic.setVolume(1f);

		
		// center the camera on the world
		camera.position.set(vport.getWorldWidth() / 2, vport.getWorldHeight() / 2, 0);
		
		
		
		reverseSlide = Gdx.audio.newSound(Gdx.files.internal("sfx/reverseSlide.ogg"));

		
		//death
		death = Gdx.audio.newSound(Gdx.files.internal("sfx/death.ogg"));

		
		click = Gdx.audio.newSound(Gdx.files.internal("sfx/click.ogg"));
		click2 = Gdx.audio.newSound(Gdx.files.internal("sfx/click2.ogg"));
		click3 = Gdx.audio.newSound(Gdx.files.internal("sfx/click3.ogg"));
		click4 = Gdx.audio.newSound(Gdx.files.internal("sfx/click4.ogg"));
		click5 = Gdx.audio.newSound(Gdx.files.internal("sfx/click5.ogg"));
		click6 = Gdx.audio.newSound(Gdx.files.internal("sfx/click6.ogg"));
		click7 = Gdx.audio.newSound(Gdx.files.internal("sfx/click7.ogg"));

		
		boom = Gdx.audio.newSound(Gdx.files.internal("sfx/boom.ogg"));

		
		
		// Placed relative to the world size: 210 px left of the horizontal centre and 235 px
		// below the top.
		pp = new PausePerson(sw/2-210,sh-235f);
	    // A separate Sound loaded from the same file as click7, so dispose can release enter and
	    // click7 independently.
	    enter = Gdx.audio.newSound(Gdx.files.internal("sfx/click7.ogg"));
	    enter2 = Gdx.audio.newSound(Gdx.files.internal("sfx/click8.ogg"));

		//create lists
		
		evilShips = new Array<EvilShip>();

			
		
		//arrive timer
		
		if(rcr.ArriveTimer < 1000){
			// rcr.ArriveTimer is static, so its value carries over between screens. A value below
			// 1000 is raised by 2000: for example 300 becomes 2300, while 1500 is left alone. Each
			// play frame then lowers it by one.
			rcr.ArriveTimer= rcr.ArriveTimer+2000;
		}
		
		
		
		fireParticles = new Array<FireParticle>();
		torch = new Torch(); //obtained from in render
		
		//syrinex
		
		//rubies
		rubies = new UnearthRubies();
		rubyGems = new Array<Ruby>(); //used to draw the particles that were unearthed
	
		//amethyst
		amethysts = new UnearthAmethyst();
		amethystGems = new Array<Amethyst>(); //used to draw the particles that were unearthed
		
		
		//sapphires
		sapphires = new UnearthSapphire();
		sapphireGems = new Array<Sapphire>(); //used to draw the particles that were unearthed

		
		//copper
		coppers = new UnearthCopper();
		copperMetals = new Array<Copper>(); //used to draw the particles that were unearthed

		//diamond
		diamonds = new UnearthDiamond();
		diamondGems = new Array<Diamond>(); //used to draw the particles that were unearthed

		//food
		foodHealth = new Array<Food>(); //used to draw the particles that were unearthed
		
		
		//gold
		golds = new UnearthGold();
		goldMetals = new Array<Gold>(); //used to draw the particles that were unearthed
		
		//platinum
		platinums = new UnearthPlatinum();
		platinumMetals = new Array<Platinum>(); //used to draw the particles that were unearthed
		
		//silver
		silvers = new UnearthSilver();
		silverMetals = new Array<Silver>(); //used to draw the particles that were unearthed
		
		
		//topaz
		topazs = new UnearthTopaz();
		topazGems = new Array<Topaz>(); //used to draw the particles that were unearthed
			
		
		//HUD icons
		amethystHUD = new AmethystHUD(0,0);
		copperHUD = new CopperHUD(0,0);
		diamondHUD = new DiamondHUD(0,0);
		goldHUD = new GoldHUD(0,0);
		platinumHUD = new PlatinumHUD(0,0);
		rubyHUD = new RubyHUD(0,0);
		sapphireHUD = new SapphireHUD(0,0);
		silverHUD = new SilverHUD(0,0);
		topazHUD = new TopazHUD(0,0);
		
		fireworks = new Fireworks(); //obtained from in render
		explosions = new Array<Explosion>();
		
		
		school = new School(); //obtained from in render
		students = new Array<Student>();


		cafeteria = new Cafeteria(0,0);
		
		
		// Bread starts at (1000,700) and the halo at (975,700), 25 units to its left, so the halo
		// marks the bread's start spot.
		bread = new Bread(1000,700);
		
		halo = new Halo(975,700);

		// The portal sits at the left edge (x 10) at a random height from 16 to 960, which changes
		// on every restart because Q builds a new level.
		portal = new Exit(10,MathUtils.random(16,960));

		
		// Rest position that update() snaps the camera back to after any shake. Here it is the
		// world centre set just above, (960, 505).
		cameraInitX = camera.position.x;
		cameraInitY = camera.position.y;
		
	}



	@Override
	public void show() {
		
		// Replaces the global input processor while this screen is shown. Escape and the
		// key-capture logic below read and write only the shared Global_2 flags.
		Gdx.input.setInputProcessor(new InputAdapter(){
			
  	  	    @Override
			public boolean keyDown(int keyCode) {
	  	    		// pause the game
	  	    	if(keyCode == Keys.ESCAPE){
	
	  	    		if(Global_2.IsPaused == false){
	  	    			
	  		    		if(Global_2.SetVolumeToZero == false){	
	  		    			enter.play(2f);
	  		    		}
	  		    				  		    		
	  	    			Global_2.IsPaused = true;

	  	    		} else if(keyCode == Keys.ESCAPE && Global_2.IsPaused == true && Global_2.IsKeyBindings == true && Global_2.IsSetKey == true){
	
	  		    		if(Global_2.SetVolumeToZero == false){	
	  		    			enter2.play(2f);
	  		    		}
	  		    		
		    			Global_2.IsSetKey = false;

	  	    		} else	  	    		
		    		if(keyCode == Keys.ESCAPE && Global_2.IsPaused == true && Global_2.IsKeyBindings == true){
	
	  		    		if(Global_2.SetVolumeToZero == false){	
	  		    			enter2.play(2f);
	  		    		}
	  		    		
		    			Global_2.IsKeyBindings = false;
		    		    pp.IsSwitchingToKeyBindings=true;

	  	    		} else if(keyCode == Keys.ESCAPE && Global_2.IsPaused == true ){
	
	  		    		if(Global_2.SetVolumeToZero == false){	
	  		    			enter2.play(2f);
	  		    		}
	  		    		
	  	    			Global_2.IsPaused = false;
	  	    			
	  	    		} 
	  	    		
	  	    	
	  	    	}
	  	    		
	  	    		// Runs after the Escape chain. Pressing Escape while capturing clears IsSetKey
	  	    		// first, so Escape itself is never stored as a binding; any other key is
	  	    		// stored as the new code.
	  	    		if (Global_2.IsSetKey)Global_2.KeycodeSet =keyCode; //get the key they pressed

	  	       
	  	        // Returning true marks every key as consumed.
	  	        return true;
	  	    	}

	  		
	  	    @Override
	  	    public boolean touchDown(int x, int y, int pointer, int button) {

	  	    	
	  	    		
	  	    	// Mouse buttons are stored in the same KeycodeSet as key codes, so a button number
	  	    	// can become a binding, but only while paused.
	  	    	if (Global_2.IsSetKey && Global_2.IsPaused) Global_2.KeycodeSet =button; //get the key they pressed
	  	    	
	  	        return true;
	  	    	}
	  		
	  	  });

		
	}

	@Override
	public void render(float delta) {

		// clear the screen with black
		Gdx.gl.glClearColor(0, 0, 0, 0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// clear the screen with a color
				ScreenUtils.clear(0.05f, 0.02f, 0.01f, 1);
		
				// The projection is taken from the camera before any branch moves it, so a camera
				// move made this frame shows up on the next frame.
				game.batch.setProjectionMatrix(camera.combined);
				//start center camera
				if(isCameraPositionInitialized == false){
					// Recomputes the rest position once from the viewport world size (1920 by 1010
					// gives 960, 505), overriding the constructor's copy.
					cameraInitX = vport.getWorldWidth()*.5f;
					cameraInitY = vport.getWorldHeight()*.5f;
					isCameraPositionInitialized = true;
				}
				
				// The loading, intro and play branches each call end() themselves. Any new branch
				// must keep begin and end paired.
				game.batch.begin();

				
				
				// Checked first, so Escape pauses during loading and the intro as well as during
				// play, and every later stage freezes while paused.
				if (Global_2.IsPaused) { //you hit ESCAPE, you pause

					ScreenUtils.clear(0,0,0, 1);
					// Pausing centres the camera on the world for the pause menu. update()
					// puts it back at the rest position once play resumes.
					camera.position.x =vport.getWorldWidth()*.5f;
					// Centres on (960, 505). Any shake offset is discarded, and the camera does
					// not drift while the menu is open.
					camera.position.y = vport.getWorldHeight()*.5f;

					camera.update();

					pp.RenderEntirePauseMenu(delta, game, game.font, levelMusic, camera);

					

				} else if(isEverythingLoaded == false){
					
					//load level first now
					
					
					
					game.font.setColor(Color.GRAY);
					// The text is drawn twice, 2 units apart in gray then dark gray, to give a
					// shadow. With the camera at 960, 505, the x is 960 - 960 + 420 = 420 and the
					// y is 505 + 258 = 763.
					game.font.draw(game.batch, whatIsLoading, (camera.position.x-(sw/2)) +420 , camera.position.y+505-247 );
					
					game.font.setColor(Color.DARK_GRAY);
					game.font.draw(game.batch, whatIsLoading, (camera.position.x-(sw/2)) +418 , camera.position.y+505-245 );

				  
					
					
					// Loading stages form an else-if chain, and each stage runs only when
					// delayTimer is 0 or less, then sets it to DTSpd. With DTSpd 2 and the
					// decrement at the end of the branch: the level stage runs on frame 1, the
					// player on frame 3 and the ships on frame 5, and isEverythingLoaded is set on
					// frame 7.
					if(isLevelAdded == false && delayTimer<=0){
					    	
					System.out.println("doing the level");
				    System.out.println("the floor should already be invisible at this point. Don't think about it.");
					 whatIsLoading = "Loading: there is aboslutely something here. Lets find out what it is";
				
					// Ten fire particles all start at Global_2.P's x and y.
					for(int x = 0; x < 10; x++){
						FireParticle firep = torch.obtain();
						firep.rect.x = Global_2.P.x;
						firep.rect.y = Global_2.P.y;
						fireParticles.add(firep);
					}
					
					
					    	

					    System.out.println("There will be copper.");
					// The loop bound is redrawn on every test. Since it is never below 20 or above
					// 40, the loop makes at least 20 and at most 40 copper pickups, but the counts
					// are not evenly likely.
					for(int x = 0; x < MathUtils.random(20,40); x++){
						Copper copper = coppers.obtain();
						// Spawn ranges keep positions 16 units inside the 1920 by 1010 world.
						copper.rect.x = MathUtils.random(16f,1904f);
						copper.rect.y = MathUtils.random(16f,994f);
						copperMetals.add(copper);
					}
						
						
					    System.out.println("everyone needs explosions make like 500 of them right of the bat and confuse everyone");
				    // Five explosions are placed randomly and kept in explosions for reuse when a
				    // ship is destroyed.
				    for(int x = 0; x < 5; x++){
						Explosion explosion = fireworks.obtain();
						explosion.rect.x = MathUtils.random(16f,1904f);
						explosion.rect.y = MathUtils.random(16f,994f);
						explosions.add(explosion);
					}
						    
					    System.out.println("onto the campus we go. yeah, it's getting intense. There are STUDENTS here. be educated.");
							
				    // A single student starts on the left edge at a random height.
				    for(int x = 0; x < 1; x++){
						Student student = school.obtain();
						student.rect.x = 0;
						student.rect.y = MathUtils.random(0, sh);
						students.add(student);
					}
				    System.out.println("your school is full. run away. before it's too late.");
					    	
					    	
					    	isLevelAdded = true;
					    // Restarts the gap before the next loading stage.
					    delayTimer = DTSpd;
					}

					
					else	   
		    		if(isPlayerAdded == false && delayTimer<=0) {  
	
				    	//just the player now
				    	
				    	 	System.out.println("doing the Player(s)");
				 		 whatIsLoading = "Loading: Constructing player";

				    	// The player also starts on the left edge, at its own random height.
				    	player = new Player(0,MathUtils.random(0, sh));

				    
				    	delayTimer = DTSpd;
				    	isPlayerAdded = true;
				    	// Arms the ship stage, which needs this flag as well as an expired
				    	// delayTimer.
				    	evilShipLoop = true;
				    	
					}

					
					else
						if(isEvilShipsAdded == false && delayTimer<=0){
							 System.out.println("doing the evil mom?");

						if(evilShipLoop == true && delayTimer<=0){
				    		//player is added now

							 whatIsLoading = "Loading: something evil this way comes";

							 System.out.println("ppssttt i'm not adding this. It's minus three there's no way.");
							 
				    		// The ship list is rebuilt as an empty Array here, so anything added
				    		// to the constructor's list would be discarded at this point.
				    		evilShips = new Array<EvilShip>();
				    		

						
				    		for(int x = 0; x < 1; x++){


								// The loop runs once with x 0, so this test is true on that pass.
								// It marks the ship stage done and restarts delayTimer, which
								// delays the final stage by DTSpd frames.
								if (x+1 == 1){ //wave 1
							    	
							    	
									isEvilShipsAdded = true;
							    	delayTimer = DTSpd;
							     } 
						   }

					    	isEvilShipsAdded = true;




				             }
						}
			
					
				    // The last stage: once the ship stage is done and its delay has expired, play
				    // can start on the next frame.
				    if(isEvilShipsAdded && delayTimer<=0){

						 System.out.println("now everything is done! go go go go!");

				    	//all the things are added, lets go!
		        //lets end this loading
			        	isEverythingLoaded = true;
				    	}


				    //timer changer
					if(delayTimer > 0) delayTimer--;
					
					
					game.batch.end();
				} else if(isIntroMessageOver == false){
					

				    game.font.getData().setScale(1);
					game.font.setColor(Color.WHITE);
					// The x comes from the window width in pixels, so a 1920-wide window gives
					// 1920/2 - 300 = 660. The second draw, 2 units lower in orange, gives an
					// outlined look.
					game.font.draw(game.batch, "Welcome to level minus Two!", Gdx.graphics.getWidth()/2-300, 690);
					game.font.setColor(Color.ORANGE);
					game.font.draw(game.batch, "Welcome to level minus Two!", Gdx.graphics.getWidth()/2-300, 688);

				    game.font.setColor(Color.RED);
					game.font.draw(game.batch, "Get that BREAD again (it's the last one) and get to the PORTAL", 510, 594);
					
					 game.font.setColor(Color.WHITE);
						game.font.draw(game.batch, "Get that BREAD again (it's the last one) and get to the PORTAL", 510, 595);
					 
					 game.font.setColor(Color.BLACK);
					    game.font.setColor(Color.GREEN);
					// "units" are render frames, because introMessageTimer loses one per frame.
					game.font.draw(game.batch, "Message Will Vanish in: "+introMessageTimer+" units", 510, 394);

					 game.font.setColor(Color.WHITE);
						
						game.font.draw(game.batch, "Message Will Vanish in: "+introMessageTimer+" units", 510, 395);

					 game.font.setColor(Color.BLACK);
					 
				    game.font.setColor(Color.CYAN);
					game.font.draw(game.batch, "click left mouse to skip... --> this: "+introMessageTimer+" units", 610, 194);
					
					 game.font.setColor(Color.WHITE);
						
						game.font.draw(game.batch, "click left mouse to skip... --> this: "+introMessageTimer+" units", 610, 195);
	
					 game.font.setColor(Color.BLACK);
					
				    game.font.getData().setScale(1f);
					
					game.batch.end();
					
					// A left click during the intro zeroes the timer, so the intro ends on this
					// same frame. The IsPaused test keeps clicks in the pause menu from skipping
					// it.
					if(Gdx.input.isButtonJustPressed(Buttons.LEFT) && Global_2.IsPaused == false && isIntroMessageOver == false){
						introMessageTimer = 0;
						
						System.out.println("this is clicking, right? :O");
					}
					
			    	
			    	// 600 frames at the start, about ten seconds at 60 frames per second.
			    	if(introMessageTimer > 0)introMessageTimer--;
			    	
			    	if(introMessageTimer<=0)isIntroMessageOver = true;
					

				} else 	{		    	
					
			    
					
			    
					// Play branch. The draw order sets the layering: cafeteria background first,
					// then bread, portal or halo, students, pickups, player, ships with their
					// shots, player shots, explosions, and the HUD on top.
					cafeteria.render(game, camera, delta);

					


					// Bread is given the student list so its render can work with the students.
					bread.render(game, camera, delta, students);

					
					
					// Only one marker shows at a time. The portal appears once the player holds
					// the bread, and the halo only while nobody holds it. While a student carries
					// it, neither is drawn.
					if(bread.isCarriedByPlayer){
						
						//it's on the player's back now

						portal.render(game, camera, delta);
						
					} else if(bread.isCarried==false) {
						//the halo marks the bread while nobody carries it
						halo.render(game, camera, delta, bread);

					}
					
					
						//render students		    
			    	    	for(int dc = 0; dc < students.size; dc++){
								// Only living students get a health bar, drawn 50 units below the
								// student and 10 units to the right, but every student's render is
								// called even when dead.
								if(!students.get(dc).isDead){
									
									game.batch.setColor(students.get(dc).healthBar.color);
									students.get(dc).healthBar.render(game, camera, delta, students.get(dc).rect.x+10, students.get(dc).rect.y-50,students.get(dc).health,students.get(dc).healthMax);
								}
							
								game.batch.setColor(students.get(dc).color);
								// Each student receives every pickup list and the bread, so its
								// own render can act on them.
								students.get(dc).render(game, camera, delta,amethystGems, copperMetals, diamondGems, foodHealth, goldMetals, platinumMetals, rubyGems, sapphireGems, silverMetals, topazGems, bread);
							}
			    	    	


							
				// Pickups flagged dead are skipped but stay in their list. Each live one receives
				// the student list.
				for(int index=0; index<rubyGems.size; index++){
						if(rubyGems.get(index).isDead==false){   		    	

							rubyGems.get(index).render(game, camera, delta, students);
																	
						}
				}
				
				for(int index=0; index<amethystGems.size; index++){
						if(amethystGems.get(index).isDead==false){ 
							amethystGems.get(index).render(game, camera, delta, students);


						}
				}
				
				for(int index=0; index<sapphireGems.size; index++){
					if(sapphireGems.get(index).isDead==false){  				

						sapphireGems.get(index).render(game, camera, delta, students);

					}
				}
				
				for(int index=0; index<copperMetals.size; index++){
					if(copperMetals.get(index).isDead==false){ 	
	
						copperMetals.get(index).render(game, camera, delta, students);

					
					}
				}	
			
				for(int index=0; index<diamondGems.size; index++){
					if(diamondGems.get(index).isDead==false){ 	
	
						diamondGems.get(index).render(game, camera, delta, students);

					}
				}	
			
				for(int index=0; index<foodHealth.size; index++){
					if(foodHealth.get(index).isDead==false){ 	
	
						foodHealth.get(index).render(game, camera, delta, students);

					
					}
				}	
					
					for(int index=0; index<goldMetals.size; index++){
						if(goldMetals.get(index).isDead==false){ 	
		
							goldMetals.get(index).render(game, camera, delta, students);


						}
					}	
					
					for(int index=0; index<platinumMetals.size; index++){
						if(platinumMetals.get(index).isDead==false){ 	
		
							platinumMetals.get(index).render(game, camera, delta, students);


						}
					}	
					
					for(int index=0; index<silverMetals.size; index++){
						if(silverMetals.get(index).isDead==false){ 	
		
							silverMetals.get(index).render(game, camera, delta, students);


						}
					}	
					
					for(int index=0; index<topazGems.size; index++){
						if(topazGems.get(index).isDead==false){ 	
		
							topazGems.get(index).render(game, camera, delta, students);
						}
					}	
					
					
					// Tints the player frame. The batch colour is changed before every object,
					// because it carries over to whatever is drawn next.
					game.batch.setColor(player.color);

					//draw it

					

						//player
			    		game.batch.draw(player.getFrame(delta,camera), player.rect.x-15, player.rect.y-4); //texture, position	(x, y)	    
					
				    
				    game.font.getData().setScale(1);


			    	    	//draw ships
			    	    	for(int index=0; index<evilShips.size; index++){
					    		if(evilShips.get(index).isDead==false){
									game.batch.setColor(evilShips.get(index).color);


									
									evilShips.get(index).render(game, camera, delta, amethystGems, copperMetals, diamondGems, foodHealth, goldMetals, platinumMetals, rubyGems, sapphireGems, silverMetals, topazGems);
	
									
									game.batch.setColor(evilShips.get(index).healthBar.color);
									evilShips.get(index).healthBar.render(game, camera, delta, evilShips.get(index).rect.x+10, evilShips.get(index).rect.y-50,evilShips.get(index).health,evilShips.get(index).healthMax);
									
									game.batch.setColor(evilShips.get(index).enemyGun.healthBar.color);
									evilShips.get(index).enemyGun.healthBar.render(game, camera, delta, evilShips.get(index).enemyGun.rect.x+10, evilShips.get(index).enemyGun.rect.y-50,evilShips.get(index).enemyGun.health,evilShips.get(index).enemyGun.healthMax);
	
									evilShips.get(index).enemyGun.render(game, camera, delta, player);
									
						    	    for(int eg=0; eg<evilShips.get(index).enemyGun.balls.size; eg++){
										//you can draw DEAD or ALIVE balls, since if dead explosions still show
										if(evilShips.get(index).enemyGun.balls.get(eg).isDead==false){
											game.batch.setColor(evilShips.get(index).enemyGun.balls.get(eg).color);	
										    game.batch.draw(evilShips.get(index).enemyGun.balls.get(eg).getFrame(camera, delta),evilShips.get(index).enemyGun.balls.get(eg).rect.x, evilShips.get(index).enemyGun.balls.get(eg).rect.y); //texture, position	(x, y)	 
	
										} else if(evilShips.get(index).enemyGun.balls.get(eg).explosion.isDead==false){
											//draw explosion
											game.batch.setColor(evilShips.get(index).enemyGun.balls.get(eg).explosion.getColor());										
									    	game.batch.draw(evilShips.get(index).enemyGun.balls.get(eg).explosion.getFrame(camera, delta), evilShips.get(index).enemyGun.balls.get(eg).explosion.rect.x, evilShips.get(index).enemyGun.balls.get(eg).explosion.rect.y); //texture, position	(x, y)	  	
										}
						    	    }
			    	    	}

			    	    	}
			    	    		

			    	    	
			    	    				    	    	
			    	    	
								    //render the player's balls

								for(int index=0; index<player.balls.size; index++){
									//you can draw DEAD or ALIVE balls, since if dead explosions still show
									if(player.balls.get(index).isDead==false){
										game.batch.setColor(player.balls.get(index).color);	
									    // Player shots follow the same live-shot or explosion rule
									    // as enemy shots.
									    game.batch.draw(player.balls.get(index).getFrame(camera, delta),player.balls.get(index).rect.x, player.balls.get(index).rect.y); //texture, position	(x, y)	 

									} else if(player.balls.get(index).explosion.isDead==false){
										//draw explosion
										game.batch.setColor(player.balls.get(index).explosion.getColor());										
								    	game.batch.draw(player.balls.get(index).explosion.getFrame(camera, delta), player.balls.get(index).explosion.rect.x, player.balls.get(index).explosion.rect.y); //texture, position	(x, y)	  	
									}
				    	    }
								
						

						
					// Only explosions revived by a ship's destruction draw here. Dead ones stay
					// pooled in the list.
					if(explosions.size > 0){					
						for(int index=0; index<explosions.size; index++){
				    	    	if(explosions.get(index).isDead==false){
			    	    		explosions.get(index).render(game, camera, delta);
						
						}
					}
				}

					
						game.batch.setColor(player.healthBar.color);

						
						// Health is read from the static Player.health and Player.healthMax rather
						// than the instance, and the bar is drawn 50 units below the player.
						player.healthBar.render(game, camera, delta, player.rect.x, player.rect.y-50,Player.health,Player.healthMax);

						
						
						game.font.setColor(Color.WHITE);
						game.batch.setColor(Color.WHITE);
						
						
					    // HUD counts are drawn at 0.7 scale around the player. The left column
					    // sits at player x and steps down 20 units per stock (amethyst -25, topaz
					    // -45, sapphire -65, ruby -85, diamond -105). The right column sits at
					    // player x + 60 and steps down 25 (copper -30, silver -55, gold -80,
					    // platinum -105).
					    game.font.getData().setScale(.7f);
						
						//HUD TIEM
						if(Global_2.p1AmethystStockpile > 0){
							amethystHUD.render(game, camera, delta,player.rect.x,player.rect.y-25);
							
					    	game.font.setColor(Color.PURPLE);
							game.font.draw(game.batch, ""+Global_2.p1AmethystStockpile, player.rect.x+34, player.rect.y-14);
							
							game.font.setColor(Color.WHITE);
							game.font.draw(game.batch, ""+Global_2.p1AmethystStockpile, player.rect.x+33, player.rect.y-13);
						}
					
						
						if(Global_2.p1TopazStockpile > 0){
							topazHUD.render(game, camera, delta,player.rect.x,player.rect.y-45);
					    	game.font.setColor(Color.GOLD);
							game.font.draw(game.batch, ""+Global_2.p1TopazStockpile, player.rect.x+34, player.rect.y-34);

							game.font.setColor(Color.WHITE);
							game.font.draw(game.batch, ""+Global_2.p1TopazStockpile, player.rect.x+33, player.rect.y-33);

						}
						
						if(Global_2.p1SapphireStockpile > 0){
						sapphireHUD.render(game, camera, delta,player.rect.x,player.rect.y-65);
						
					    game.font.setColor(Color.BLUE);
						game.font.draw(game.batch, ""+Global_2.p1SapphireStockpile, player.rect.x+34, player.rect.y-54);
						
						game.font.setColor(Color.WHITE);
						game.font.draw(game.batch, ""+Global_2.p1SapphireStockpile, player.rect.x+33, player.rect.y-53);
						}
						
						
						if(Global_2.p1RubyStockpile > 0){
							rubyHUD.render(game, camera, delta,player.rect.x,player.rect.y-85);

							game.font.setColor(Color.RED);
							game.font.draw(game.batch, ""+Global_2.p1RubyStockpile, player.rect.x+34, player.rect.y-74);
							
							game.font.setColor(Color.WHITE);
							game.font.draw(game.batch, ""+Global_2.p1RubyStockpile, player.rect.x+33, player.rect.y-73);
						}
						
						
						
						if(Global_2.p1DiamondStockpile > 0){
						diamondHUD.render(game, camera, delta,player.rect.x,player.rect.y-105);

						game.font.setColor(Color.CYAN);
						game.font.draw(game.batch, ""+Global_2.p1DiamondStockpile, player.rect.x+34, player.rect.y-94);
						
						game.font.setColor(Color.WHITE);
						game.font.draw(game.batch, ""+Global_2.p1DiamondStockpile, player.rect.x+33, player.rect.y-93);
						}
						
						
						
						// Copper is the only stock drawn without a check, so its icon and count,
						// even 0, always show.
						copperHUD.render(game, camera, delta,player.rect.x+60,player.rect.y-30);

						game.font.setColor(Color.SALMON);
						game.font.draw(game.batch, ""+Global_2.p1CopperStockpile, player.rect.x+101, player.rect.y-16);
						
						game.font.setColor(Color.WHITE);
						game.font.draw(game.batch, ""+Global_2.p1CopperStockpile, player.rect.x+100, player.rect.y-15);
						
						if(Global_2.p1SilverStockpile > 0){
						silverHUD.render(game, camera, delta,player.rect.x+60,player.rect.y-55);

						game.font.setColor(Color.GRAY);
						game.font.draw(game.batch, ""+Global_2.p1SilverStockpile, player.rect.x+101, player.rect.y-41);
						
						game.font.setColor(Color.WHITE);
						game.font.draw(game.batch, ""+Global_2.p1SilverStockpile, player.rect.x+100, player.rect.y-40);
						}
						
						if(Global_2.p1GoldStockpile > 0){
						goldHUD.render(game, camera, delta,player.rect.x+60,player.rect.y-80);

						game.font.setColor(Color.YELLOW);
						game.font.draw(game.batch, ""+Global_2.p1GoldStockpile, player.rect.x+101, player.rect.y-66);

						game.font.setColor(Color.WHITE);
						game.font.draw(game.batch, ""+Global_2.p1GoldStockpile, player.rect.x+100, player.rect.y-65);
						}
						
						
						
						if(Global_2.p1PlatinumStockpile > 0){
						platinumHUD.render(game, camera, delta,player.rect.x+60,player.rect.y-105);

						game.font.setColor(Color.WHITE);
						game.font.draw(game.batch, ""+Global_2.p1PlatinumStockpile, player.rect.x+101, player.rect.y-91);
						
						game.font.setColor(Color.WHITE);
						game.font.draw(game.batch, ""+Global_2.p1PlatinumStockpile, player.rect.x+100, player.rect.y-90);
						}
					
						
						//Score
					    game.font.getData().setScale(1);
						
					
						
						
						game.font.setColor(Color.WHITE);
				    	// Score sits in the top-left of the world, near y 998, with an orange
				    	// shadow 1 unit up and right.
				    	game.font.draw(game.batch, player.p1displayScore, 12, 998);
						
				    	game.font.setColor(Color.ORANGE);
				    	game.font.draw(game.batch, player.p1displayScore, 13, 999);
				    	
				    	game.font.setColor(Color.BROWN);
						// rcr.Timer counts play frames and is shown next to the prompt. The same
						// number is subtracted from the score on winning.
						game.font.draw(game.batch, "GET THE BRread!!!! -"+rcr.Timer, Gdx.graphics.getWidth()/2-300, 998);
						game.font.setColor(Color.SALMON);

						game.font.draw(game.batch, "GET THE BRread!!!! -"+rcr.Timer, Gdx.graphics.getWidth()/2-300, 999);
				    	
				    	
				    	game.font.setColor(Color.RED);
						// The level label sits near the top-right at x 1680.
						game.font.draw(game.batch, "Level -2" , 1680, 994);
						game.font.setColor(Color.WHITE);
						game.font.draw(game.batch, "Level -2" , 1681, 995);	
						game.font.setColor(Color.BLACK);
						
					
			    	    // bread.isCarried is set only when a student takes the bread, so this hint
			    	    // shows exactly while a student holds it.
			    	    if(bread.isCarried)
			    	    {
							game.font.setColor(Color.RED);
							
						    //instructions on how to get the bread back
					    	game.font.draw(game.batch, "BEAT HIM UP GET THAT BREAD BACK, USE: FIRE BUTTON" , 20, 25);
							game.font.setColor(Color.WHITE);

					    	game.font.draw(game.batch, "BEAT HIM UP GET THAT BREAD BACK, USE: FIRE BUTTON" , 21, 26);							 
							game.font.setColor(Color.BLACK);
							
			    	    }
			    	     
					
			    	    						
							game.font.getData().setScale(1f);
								

							// The batch is closed before the collision and state checks, which
							// only change data and switch screens.
							game.batch.end();
		
							if(Global_2.IsMusicPaused == false){
								// Called every play frame, so the track starts again once
								// Global_2.IsMusicPaused is cleared.
								levelMusic.play();
								}
							
	
						//checks collisions with gems, ships, students, the bread and the portal
						
			    	    checkEvilShipCollisions(evilShips);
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
			    	    // This sets portal.canHit, which the win check below reads on the same
			    	    // frame.
			    	    checkPlayerShipCollisions();
			    	    checkStudentCollisions(students);
			    	    
			    	    
			    	    //restart the level
						
						if(Gdx.input.isKeyJustPressed(Input.Keys.Q))
						{
							System.out.println("\r\r\r\r\r\r\r");

							
		    	    		dispose();
						    Global_2.resetPlayersStats();
							
							// Cleared so the win logic could run again if this instance were
							// reused.
							onlyGoThroughLevelEndOnce= false;
						    game.setScreen(new LevelMinusTwo(game));

						}

			    	    //Player.isDead logic
			    	    if(player.dead == true){
							

						    System.out.println("you are a terrible player. Feel insulted? DONT I didn't mean it");

						    camera.position.y = 0;
			    			camera.position.x = 0;
			    			camera.update();
		    	    		dispose();
							
						    game.setScreen(new LoseScreen(game, "You died!? That shouldn't be possible right now"));

			    	    }
			    	    
			    	    //death sound
			    	    //only plays once
			    	    
			    	    
			    	    if(Player.health <= 0 &&isDeadTimer > 0){
			    	    	isDeadTimer--;
							
				    	    if(Global_2.SetVolumeToZero == false)
				    	    	if(onetime == false){
				    	    		onetime = true;
				    	    		death.play();
				    	    	}
				    	    

				    	    player.isDying = true;
			    	    }

			
			    	    //end game checks
			    	    //end game aka win
			    	    if(portal.canHit && player.isDying == false && Player.health >= 0){
			    	    	
			    	    	//only do these if they didn't die
			    	    	if(!onlyGoThroughLevelEndOnce){
				    	    	onlyGoThroughLevelEndOnce = true;
			    	    		
								// The bonus counts pickups still left in the level, because
								// collected ones are removed from their lists. For example: score
								// 50 with 2 amethysts and 1 diamond left gives 50 + 2 + 2 = 54; 3
								// coppers left multiply by 6 to give 324; Timer 200 then leaves
								// 124.
								Player.score+=amethystGems.size;
								Player.score+=rubyGems.size;
								Player.score+=topazGems.size;
								Player.score+=sapphireGems.size;
								Player.score+=diamondGems.size*2;
								
								// Each metal type multiplies the score only when some remain, so a
								// type with none left leaves the score as it is instead of zeroing
								// it.
								if(copperMetals.size > 0) Player.score *= copperMetals.size*2;
								if(silverMetals.size > 0) Player.score *= silverMetals.size*4;
								if(goldMetals.size > 0) Player.score *= goldMetals.size*6;
								if(platinumMetals.size > 0) Player.score *= platinumMetals.size*8;
								
								Player.score-=rcr.Timer;
								
								// Refreshes player.p1displayScore, the text drawn in the top-left.
								player.updatep1ScoreDisplay();	            	    	

								if(!Global_2.SetVolumeToZero)
									if(playSoundOnce==false){
										playSoundOnce = true;
										reverseSlide.play();
										}

				    	    	
				    	    	// The camera is reset to the origin before switching, as on the
				    	    	// death path.
				    	    	camera.position.y = 0;
				    			camera.position.x = 0;
				    			camera.update();
			    	    		dispose();							    
							    game.setScreen(new Store(game));
			    	    	}
			    	    }
			    	    
			    	    
			    	    // Decrements the shared rcr.ArriveTimer, which the constructor raised,
			    	    // once per play frame while it stays positive.
			    	    if(rcr.ArriveTimer > 0) rcr.ArriveTimer--;

			    	   // One tick per play frame. Pause, loading and intro frames are not counted.
			    	   rcr.Timer++;
		    	    	
				// Runs the camera shake or snap-back after the frame is drawn, so any change shows
				// on the next frame.
				update(delta);

					}			
	}
	
	//player picking up the bread and bringing it to the portal
	private void checkPlayerShipCollisions() {

					// The player takes the bread only while no student holds it. The eat sound
					// plays at most once per level, because playOnlyOneTime is never cleared.
					if(player.rect.overlaps(bread.rect) && !bread.isCarried){
						
						bread.isCarriedByPlayer = true;
						
						if(!Global_2.SetVolumeToZero)
							if(playOnlyOneTime==false){
								playOnlyOneTime = true;
								player.playRandomEatSound(11);
								}
					}
					
					// Both conditions must hold on the same frame: touching the portal without the
					// bread does nothing. Once set, canHit stays set and render's win check picks
					// it up.
					if(player.rect.overlaps(portal.rect) && bread .isCarriedByPlayer){ //they put bread in portal
					portal.canHit = true;
					System.out.println("we are overlapping the portal and bread is carried");
					}
	}
	
	/**
	 * Guards the one-time eat sound when the player first grabs the bread.
	 */
	private boolean playOnlyOneTime;
	
	/**
	 * Set by the player loading stage so the ship stage can run.
	 */
	private boolean evilShipLoop;

	// Update 
	public void update(float dt) {

		// While cameraShakeTimer is positive, each call moves the camera randomly through
		// UsefulMethods and counts down by one. Otherwise the camera is put back at cameraInitX
		// and cameraInitY every frame, which also undoes any earlier shake.
		if(cameraShakeTimer > 0){
			
			//shake the camera
			UsefulMethods.MoveCameraAroundRandomly(camera,1,4);
			camera.update();
			cameraShakeTimer--;			
			
		}
		else{
			//I want to return back to normal
			camera.position.x = cameraInitX;
			camera.position.y = cameraInitY;
			
		}

		
	}
	
	


	/**
	 * Frames of camera shake still to run. update() counts it down.
	 */
	private int cameraShakeTimer;
	private float cameraInitX;
	private float cameraInitY;
	/**
	 * Lets render set the camera rest position only on its first frame.
	 */
	private boolean isCameraPositionInitialized;

	
	private boolean isLevelAdded;
	private boolean isPlayerAdded;
	private boolean isEverythingLoaded;
	/**
	 * Frames left before the next loading stage may run. It is set to DTSpd and decremented in the
	 * loading branch.
	 */
	private int delayTimer;
	private boolean isEvilShipsAdded;
	private String whatIsLoading ="";
	int MAX_FRAMES = 5;
    int currentFrame = 1;

	//used for detecting if player has collided with another student only
		public void checkStudentCollisions(Array<Student> students ) {
			
			Iterator<Student> iter = students.iterator();

		     
		    while(iter.hasNext()) {
		    	
		    	Student s = iter.next();
		    	
		    	//don't use dead sprites!
		    	if(!s.isDead){
		    	

		    		// A dying student or a player already at 0 health is ignored. For example:
		    		// health 10 becomes 0 after one touch, which also costs another 100 score and
		    		// starts the player's dying state.
		    		if(Player.health > 0 && s.rect.overlaps(player.rect) && s.canHit && s.isDying == false){
		    			
			    			
			    			s.canHit = false;
			    			Player.health -=10;
			    				
			    				    	    if(Global_2.SetVolumeToZero == false)
									    	    	player.playRandomHurtSound(6);
			
									Player.score -=2;


								if(!player.isDying && Player.health <= 0)
								{
					    			//aka recently "is dead" but still going through death animation
									
									//die score
									Player.score -=100;

									   
									
				    	    if(Global_2.SetVolumeToZero == false)
							    	click.play();
				    	    
			    				

									//player should still be rendered

						    	    player.isDying = true;

								}
						}
		    		// Because the block above has just cleared canHit, a player who is kicking on
		    		// the contact frame also lands a kick in the same call.
		    		if(Player.health > 0 && s.rect.overlaps(player.rect)&& s.canHit==false && s.isDying == false  && player .isKicking)
		    		{
		    			//kicking the student hurts it
						s.canHit = true;
		    			
		    			// Health is lowered only while positive, and the kick that finds it at 0
		    			// starts the dying state. A student with 3 health therefore needs 4 kicks.
		    			if(s.health > 0){
		    				 					s.health -=1;
		    	    if(Global_2.SetVolumeToZero == false)
				    	    	s.playRandomHurtSound(6);

		    			} else s.isDying = true;
		    			
				    	    
							// Every kick costs 2 score, even when it damages the student.
							Player.score -=2;

							if(!player.isDying && Player.health <= 0)
							{
				    			//aka recently "is dead" but still going through death animation
								
							    Player.score -=100;

				    	    if(Global_2.SetVolumeToZero == false)
				    	    	click.play();

								player.isDying = true;
							}
		    			
		    		}
		    		
		    		// A student can take the bread only while no student carries it, also from
		    		// the player. The uuid ties the bread to that student, and the player cannot
		    		// pick it up while isCarried stays set.
		    		if(bread.isCarried == false && s.rect.overlaps(bread.rect)){
						bread.uuid = s.uuid;
						bread.isCarried = true;
						bread.isCarriedByPlayer = false;
						

							// A student grabbing the bread costs the player 2 score.
							Player.score -=2;
		    	    if(Global_2.SetVolumeToZero == false)
		    	    	player.playRandomEatSound(6);
		    		}
		    		
		    		
		    	}
			}
	
		}

	
	
	
	//player's projectiles hitting enemy and enemy projectiles hitting the player
	public void checkEvilShipCollisions(Array<EvilShip> evilShips) {
		
		Iterator<EvilShip> iter = evilShips.iterator();

	     
	    while(iter.hasNext()) {
	    	
	    	EvilShip es = iter.next();
	    	
	    	if(!es.isDead){
	    	

	    	// Contact costs 50 health and 2 score, then clears canHit. On the next frame this test
	    	// fails because canHit is false, so the else restores it. While a ship keeps touching
	    	// the player, the hit therefore repeats every other frame.
	    	if(Player.health > 0 && es.rect.overlaps(player.rect) && es.canHit && es.isDying == false){
	    			
		    			es.canHit = false;
	    				Player.health -=50;
	    				    	    if(Global_2.SetVolumeToZero == false)
							    	    	player.playRandomHurtSound(6);

							Player.score -=2;



								if(!player.isDying && Player.health <= 0)
								{
					    			//aka recently "is dead" but still going through death animation
								    Player.score -=100;

								    
   				    	    if(Global_2.SetVolumeToZero == false)
						    	    click.play();

									//player should still be rendered

						    	    player.isDying = true;
								}
							
							
	    	} else es.canHit = true;
	    	
	    	
	    	//enemy balls hitting the player now
    	    for(Ball b: es.enemyGun.balls){
    	    	
    	    	// Each shot hurts once: canHit is cleared and ballLife set to 0. The damage
    	    	// shrinks as more ships exist; see getDamageBasedOnHowManyShipsThereAre.
    	    	if(Player.health > 0 && b.rect.overlaps(player.rect) && b.canHit && b.isDead==false){
					b.canHit = false;
					b.ballLife = 0;
    				Player.health -=getDamageBasedOnHowManyShipsThereAre(evilShips);
    				

	    	    if(Global_2.SetVolumeToZero == false)
			    	    	player.playRandomHurtSound(3);
    		
    				Player.score--;
				}
    	    	
    	    }

			
    	    // Player shots do more damage the more ships exist; see
    	    // getDamageBasedOnHowManyEnemyShipsThereAre. Each hit earns 1 score.
    	    for(Ball b: player.balls){
    	    	if(es.health > 0 && b.rect.overlaps(es.rect) && b.canHit && b.isDead==false){
    	    		b.canHit = false;
    	    		b.ballLife = 0;
    	    		

    				es.health -=getDamageBasedOnHowManyEnemyShipsThereAre(evilShips);
    				

	    	    if(Global_2.SetVolumeToZero == false)
							    	    	player.playRandomHurtSound(3);

						Player.score++;

					//aka recently "is dead" but still going through death animation
					if(!es.isDead && es.health <= 0)
					{
					    // A kill is worth 100 score. isDead is set at once so the same ship cannot
					    // be scored twice.
					    Player.score +=100;

						 if(Global_2.SetVolumeToZero == false)
							 boom.play();

						es.isDead = true;

    					//explosions

						for(int x = 0; x < explosions.size; x++){
							// All five pooled explosions are moved to random spots within 100
							// units of the ship and revived together.
							explosions.get(x).rect.x =es.rect.x+MathUtils.random(-100f,100f);
							explosions.get(x).rect.y=es.rect.y+MathUtils.random(-100f,100f);
							explosions.get(x).isDead = false;
							explosions.get(x).isResetAnimation = false;
						}
					
					   
					    //the enemy exploded!
					    if(es.amethystStockpile > 0){
					    	// Every stockpiled item is dropped as a new pickup at the world centre
					    	// (960, 505), not at the ship's position.
					    	for(int x = 0; x < es.amethystStockpile; x++){
								Amethyst amethyst = amethysts.obtain();
								amethyst.rect.x =960;
								amethyst.rect.y=505;
								amethystGems.add(amethyst);
					    	}
					    }
					    
					    if(es.copperStockpile > 0){
					    	for(int x = 0; x < es.copperStockpile; x++){
								Copper copper = coppers.obtain();
								copper.rect.x =960;
								copper.rect.y=505;
								copperMetals.add(copper);
					    	}
					    }
					    

					    if(es.diamondStockpile > 0){
					    	for(int x = 0; x < es.diamondStockpile; x++){
								Diamond diam = diamonds.obtain();
								diam.rect.x =960;
								diam.rect.y=505;
								diamondGems.add(diam);
					    	}
					    }
					    

					    if(es.goldStockpile > 0){
					    	for(int x = 0; x < es.goldStockpile; x++){
								Gold gold = golds.obtain();
								gold.rect.x =960;
								gold.rect.y=505;
								goldMetals.add(gold);
								}
					    }
					    

					    if(es.platinumStockpile > 0){
					    	for(int x = 0; x < es.platinumStockpile; x++){
								Platinum platinum = platinums.obtain();
								platinum.rect.x =960;
								platinum.rect.y=505;
								platinumMetals.add(platinum);
					    	}
					    }
					    

					    if(es.rubyStockpile > 0){
					    	for(int x = 0; x < es.rubyStockpile; x++){
								Ruby ruby = rubies.obtain();
								ruby.rect.x =960;
								ruby.rect.y=505;
								rubyGems.add(ruby);
					    	}
					    }
					    

					    if(es.sapphireStockpile > 0){
					    	for(int x = 0; x < es.sapphireStockpile; x++){
								Sapphire sapphire = sapphires.obtain();
								sapphire.rect.x =960;
								sapphire.rect.y=505;
								sapphireGems.add(sapphire);
					    	}
					    }
					    

					    if(es.silverStockpile > 0){
					    	for(int x = 0; x < es.silverStockpile; x++){
								Silver silver = silvers.obtain();
								silver.rect.x =960;
								silver.rect.y=505;
								silverMetals.add(silver);
					    	}
					    }
					    

					    if(es.topazStockpile > 0){
					    	for(int x = 0; x < es.topazStockpile; x++){
								Topaz topaz = topazs.obtain();
								topaz.rect.x =960;
								topaz.rect.y=505;
								topazGems.add(topaz);
					    	}
					    }
					    
					// Removed by identity, which also lowers evilShips.size for both damage
					// tables.
					evilShips.removeValue(es, true);
					
						}

					}


				}
   	    		}
	    	}

	}
	
	
	/**
	 * Damage an enemy shot does to the player, falling as more ships exist: 0 or 1 ship gives 30,
	 * 2-3 give 20, 4-5 give 10, 6-7 give 5, 8-9 give 3, 10-11 give 2, and 12 or more give 1.
	 */
	private int getDamageBasedOnHowManyShipsThereAre(Array<EvilShip> evilShips) {
		int s = evilShips.size;
		
		if(s<=1) return 30;
		if(s==2 || s==3) return 20;
		if(s==4 || s==5) return 10;
		if(s==6 || s==7) return 5;
		if(s==8 || s==9) return 3;
		if(s==10 || s==11) return 2;
		
		return 1;
	}
	
	/**
	 * Damage a player shot does to a ship, rising with ship count: 0 or 1 ship gives 10, 2-3 give
	 * 12, 4-5 give 14, 6-7 give 16, 8-9 give 18, 10-11 give 20, and 12 or more give 30.
	 */
	private int getDamageBasedOnHowManyEnemyShipsThereAre(Array<EvilShip> evilShips) {
		int s = evilShips.size;
		
		if(s<=1) return 10;
		if(s==2 || s == 3) return 12;
		if(s==4 || s == 5) return 14;
		if(s==6 || s == 7) return 16;
		if(s==8 || s == 9) return 18;
		if(s==10 || s == 11) return 20;
		
		return 30;

	}
	
    //check for amethyst
	    private void checkAmethystCollisions(Array<Amethyst> amethystParts ) {
	        Iterator<Amethyst> iter = amethystParts.iterator();
	        
	        while(iter.hasNext()) {
	                Amethyst amethystPart = iter.next();
	                // Amethyst is worth 1 score to the player.
	                if(amethystPart.rect.overlaps(player.rect)) {

	    	    if(Global_2.SetVolumeToZero == false)
					    	    	player.playRandomEatSound(11);
	                	Player.score++;
	                	Global_2.p1AmethystStockpile++;
		                amethystPart.isDead = true;
		                
		                amethystParts.removeValue(amethystPart, true);
	                }
	                
	                
	                
    		    	//when student runs into good gems, they carry it
	                Iterator<Student> iterStudents = students.iterator();
	                while(iterStudents.hasNext()) {
	                	Student s = iterStudents.next();
	                	
		                // isCarried makes the first overlapper the only claimer. Later overlaps by
		                // any student or ship, on this or later frames, change nothing.
		                if(s.rect.overlaps(amethystPart.rect) && amethystPart.isCarried == false) {

			    	    if(Global_2.SetVolumeToZero == false)
							    	    	player.playRandomEatSound(11);
				                
		                	//player gets score hit
		                	//student gets stockpilled

		                	Player.score--;
	                		s.amethystStockpile++;
		                	amethystPart.uuid = s.uuid;
		                	amethystPart.isCarried=true;

		                }
	                }
	                
	                
	                //check for enemies
	                Iterator<EvilShip> iterEvilShips = evilShips.iterator();
	                while(iterEvilShips.hasNext()) {

	                	EvilShip s = iterEvilShips.next();
	                	
		                if(s.rect.overlaps(amethystPart.rect) && amethystPart.isCarried == false) {

			    	    if(Global_2.SetVolumeToZero == false)
							    	    	player.playRandomEatSound(11);
				                
		                	//player gets score hit
		                	//enemy gets stockpilled
		                	Player.score--;
	                		s.amethystStockpile++;
		                	amethystPart.uuid = s.uuid;
		                	amethystPart.isCarried=true;

		                }
	                }
	        }
	    }
	    
	    //check for copper
	    private void checkCopperCollisions(Array<Copper> copperParts ) {
	        Iterator<Copper> iter = copperParts.iterator();
	        
	        while(iter.hasNext()) {
	                Copper copperPart = iter.next();
	                if(copperPart.rect.overlaps(player.rect) ) {

	    	    if(Global_2.SetVolumeToZero == false)
					    	    	player.playRandomEatSound(11);
	                	// Copper is worth 2 score and adds one to p1CopperStockpile.
	                	Player.score+=2;
	                	Global_2.p1CopperStockpile+=1;
		                copperPart.isDead = true;
		                
		                copperParts.removeValue(copperPart, true);
	                }
	                
	                
	                
    		    	//when student runs into good gems, they carry it
	                Iterator<Student> iterStudents = students.iterator();
	                while(iterStudents.hasNext()) {
	                	Student s = iterStudents.next();
	                	
		                if(s.rect.overlaps(copperPart.rect) && copperPart.isCarried == false) {
		                	//player gets score hit
		                	//student gets stockpilled

			    	    if(Global_2.SetVolumeToZero == false)
							    	    	player.playRandomEatSound(11);
		                	
		                	Player.score--;
	                		s.copperStockpile++;
		                	copperPart.uuid = s.uuid;
		                	copperPart.isCarried=true;

		                }
	                }
	                
	                
	                //check for enemies
	                Iterator<EvilShip> iterEvilShips = evilShips.iterator();
	                while(iterEvilShips.hasNext()) {
	                	EvilShip s = iterEvilShips.next();
	                	
		                if(s.rect.overlaps(copperPart.rect) && copperPart.isCarried == false) {
		                	//player gets score hit
		                	//enemy gets stockpilled

			    	    if(Global_2.SetVolumeToZero == false)
							    	    	player.playRandomEatSound(11);
		                	
		                	// A ship claiming copper costs only 1 score, the same as a student.
		                	Player.score--;
	                		s.copperStockpile++;
		                	copperPart.uuid = s.uuid;
		                	copperPart.isCarried=true;

		                }
	                }
	        }
	    }

	  //check for diamond
	    private void checkDiamondCollisions(Array<Diamond> diamondParts ) {
	        Iterator<Diamond> iter = diamondParts.iterator();
	        
	        while(iter.hasNext()) {
	                Diamond diamondPart = iter.next();
	                if(diamondPart.rect.overlaps(player.rect)) {

	    	    if(Global_2.SetVolumeToZero == false)
					    	    	player.playRandomEatSound(11);
	                	// Diamond is worth 13 score to the player.
	                	Player.score+=13;
	                	Global_2.p1DiamondStockpile+=1;
		                diamondPart.isDead = true;
		                
		                diamondParts.removeValue(diamondPart, true);
	                }
	                
	                
	                
    		    	//when student runs into good gems, they carry it
	                Iterator<Student> iterStudents = students.iterator();
	                while(iterStudents.hasNext()) {
	                	Student s = iterStudents.next();
	                	
		                if(s.rect.overlaps(diamondPart.rect) && diamondPart.isCarried == false) {
		                	//player gets score hit
		                	//student gets stockpilled

			    	    if(Global_2.SetVolumeToZero == false)
							    	    	player.playRandomEatSound(11);
		                	Player.score--;
	                		s.diamondStockpile+=1;
		                	diamondPart.uuid = s.uuid;
		                	diamondPart.isCarried=true;

		                }
	                }
	                
	                
	                //check for enemies
	                Iterator<EvilShip> iterEvilShips = evilShips.iterator();
	                while(iterEvilShips.hasNext()) {
	                	EvilShip s = iterEvilShips.next();
	                	
		                if(s.rect.overlaps(diamondPart.rect) && diamondPart.isCarried == false) {
		                	//player gets score hit
		                	//enemy gets stockpilled

			    	    if(Global_2.SetVolumeToZero == false)
							    	    	player.playRandomEatSound(11);
		                	
		                	// A ship claiming a diamond costs the full 13, while a student
		                	// claiming one costs only 1.
		                	Player.score-=13;
	                		s.diamondStockpile+=1;
		                	diamondPart.uuid = s.uuid;
		                	diamondPart.isCarried=true;

		                }
	                }
	        }
	    }

	    //check for food
	    private void checkFoodCollisions(Array<Food> foodParts ) {
	        Iterator<Food> iter = foodParts.iterator();
	        
	        while(iter.hasNext()) {
	                Food foodPart = iter.next();
	                if(foodPart.rect.overlaps(player.rect)) {

	    	    if(Global_2.SetVolumeToZero == false)
					    	    	player.playRandomEatSound(11);
	                	Player.score++;
	                	//gain health
	                	if(Player.health <= Player.healthMax){
	                		// Health gains 30 and is then clamped to the maximum. With a maximum
	                		// of 100, health 85 becomes 115 and then 100.
	                		Player.health += 30;
	                	}
	                	if(Player.health >= Player.healthMax) Player.health = Player.healthMax;
	                	
		                foodPart.isDead = true;
		                
		                foodParts.removeValue(foodPart, true);
	                }
	                
	                
	                
    		    	//when student runs into food, they carry it
	                Iterator<Student> iterStudents = students.iterator();
	                while(iterStudents.hasNext()) {
	                	Student s = iterStudents.next();
	                	
		                if(s.rect.overlaps(foodPart.rect) && foodPart.isCarried == false) {
		                	//player gets score hit

			    	    if(Global_2.SetVolumeToZero == false)
							    	    	player.playRandomEatSound(11);
		                	Player.score--;
		                	foodPart.uuid = s.uuid;
		                	foodPart.isCarried=true;

		                }
	                }
	                
	                
	                //check for enemies
	                Iterator<EvilShip> iterEvilShips = evilShips.iterator();
	                while(iterEvilShips.hasNext()) {
	                	EvilShip s = iterEvilShips.next();
	                	
		                if(s.rect.overlaps(foodPart.rect) && foodPart.isCarried == false) {
		                	//player gets score hit

			    	    if(Global_2.SetVolumeToZero == false)
							    	    	player.playRandomEatSound(11);
		                	Player.score--;
		                	//gain health
		                	if(s.health <= s.healthMax){
		                		// A ship heals 20, clamped to its maximum, and the food is removed
		                		// as if eaten.
		                		s.health += 20;
		                	}
		                	if(s.health >= s.healthMax) s.health = s.healthMax;
		                	
			                foodPart.isDead = true;
			                
			                foodParts.removeValue(foodPart, true);
		                }
	                }
	        }
	    }
	
	  //check for gold
	    private void checkGoldCollisions(Array<Gold> goldParts ) {
	        Iterator<Gold> iter = goldParts.iterator();
	        
	        while(iter.hasNext()) {
	                Gold goldPart = iter.next();
	                if(goldPart.rect.overlaps(player.rect)) {

	    	    if(Global_2.SetVolumeToZero == false)
					    	    	player.playRandomEatSound(11);
	                	// Gold is worth 15 score. A ship claiming it costs the same 15, a student
	                	// 1.
	                	Player.score+=15;
	                	Global_2.p1GoldStockpile+=1;
		                goldPart.isDead = true;
		                
		                goldParts.removeValue(goldPart, true);
	                }
	                
	                
	                
    		    	//when student runs into good gems, they carry it
	                Iterator<Student> iterStudents = students.iterator();
	                while(iterStudents.hasNext()) {
	                	Student s = iterStudents.next();
	                	
		                if(s.rect.overlaps(goldPart.rect) && goldPart.isCarried == false) {
		                	//player gets score hit
		                	//student gets stockpilled

			    	    if(Global_2.SetVolumeToZero == false)
							    	    	player.playRandomEatSound(11);
		                	Player.score--;
	                		s.goldStockpile+=1;
		                	goldPart.uuid = s.uuid;
		                	goldPart.isCarried=true;

		                }
	                }
	                
	                
	                //check for enemies
	                Iterator<EvilShip> iterEvilShips = evilShips.iterator();
	                while(iterEvilShips.hasNext()) {
	                	EvilShip s = iterEvilShips.next();
	                	
		                if(s.rect.overlaps(goldPart.rect) && goldPart.isCarried == false) {
		                	//player gets score hit
		                	//enemy gets stockpilled

			    	    if(Global_2.SetVolumeToZero == false)
							    	    	player.playRandomEatSound(11);
		                	Player.score-=15;
	                		s.goldStockpile+=1;
		                	goldPart.uuid = s.uuid;
		                	goldPart.isCarried=true;

		                }
	                }
	        }
	    }
	    


		    
	  //check for platinum
	    private void checkPlatinumCollisions(Array<Platinum> platinumParts ) {
	        Iterator<Platinum> iter = platinumParts.iterator();
	        
	        while(iter.hasNext()) {
	                Platinum platinumPart = iter.next();
	                if(platinumPart.rect.overlaps(player.rect)) {

	    	    if(Global_2.SetVolumeToZero == false)
					    	    	player.playRandomEatSound(11);
	                	// Platinum is worth 25 score. A ship claiming it costs the same 25, a
	                	// student 1.
	                	Player.score+=25;
	                	Global_2.p1PlatinumStockpile+=1;
		                platinumPart.isDead = true;
		                
		                platinumParts.removeValue(platinumPart, true);
	                }
	                
	                
	                
    		    	//when student runs into good gems, they carry it
	                Iterator<Student> iterStudents = students.iterator();
	                while(iterStudents.hasNext()) {
	                	Student s = iterStudents.next();
	                	
		                if(s.rect.overlaps(platinumPart.rect) && platinumPart.isCarried == false) {
		                	//player gets score hit
		                	//student gets stockpilled

			    	    if(Global_2.SetVolumeToZero == false)
							    	    	player.playRandomEatSound(11);
		                	Player.score--;
	                		s.platinumStockpile+=1;
		                	platinumPart.uuid = s.uuid;
		                	platinumPart.isCarried=true;

		                }
	                }
	                
	                
	                //check for enemies
	                Iterator<EvilShip> iterEvilShips = evilShips.iterator();
	                while(iterEvilShips.hasNext()) {
	                	EvilShip s = iterEvilShips.next();
	                	
		                if(s.rect.overlaps(platinumPart.rect) && platinumPart.isCarried == false) {
		                	//player gets score hit
		                	//enemy gets stockpilled

			    	    if(Global_2.SetVolumeToZero == false)
							    	    	player.playRandomEatSound(11);
		                	Player.score-=25;
	                		s.platinumStockpile+=1;
		                	platinumPart.uuid = s.uuid;
		                	platinumPart.isCarried=true;

		                }
	                }
	        }
	    }


	    

		  //check for ruby
		    private void checkRubyCollisions(Array<Ruby> rubyParts ) {
		        Iterator<Ruby> iter = rubyParts.iterator();
		        
		        while(iter.hasNext()) {
		                Ruby rubyPart = iter.next();
		                if(rubyPart.rect.overlaps(player.rect)) {

		    	    if(Global_2.SetVolumeToZero == false)
								    	    	player.playRandomEatSound(11);
		                	// Ruby is worth 7 score. A ship claiming it costs the same 7, a
		                	// student 1.
		                	Player.score+=7;
		                	Global_2.p1RubyStockpile+=1;
			                rubyPart.isDead = true;
			                
			                rubyParts.removeValue(rubyPart, true);
		                }
		                
		                
		                
	    		    	//when student runs into good gems, they carry it
		                Iterator<Student> iterStudents = students.iterator();
		                while(iterStudents.hasNext()) {
		                	Student s = iterStudents.next();
		                	
			                if(s.rect.overlaps(rubyPart.rect) && rubyPart.isCarried == false) {
			                	//player gets score hit
			                	//student gets stockpilled

				    	    if(Global_2.SetVolumeToZero == false)
								    	    	player.playRandomEatSound(11);
			                	Player.score--;
		                		s.rubyStockpile+=1;
			                	rubyPart.uuid = s.uuid;
			                	rubyPart.isCarried=true;

			                }
		                }
		                
		                
		                //check for enemies
		                Iterator<EvilShip> iterEvilShips = evilShips.iterator();
		                while(iterEvilShips.hasNext()) {
		                	EvilShip s = iterEvilShips.next();
		                	
			                if(s.rect.overlaps(rubyPart.rect) && rubyPart.isCarried == false) {
			                	//player gets score hit
			                	//enemy gets stockpilled

				    	    if(Global_2.SetVolumeToZero == false)
								    	    	player.playRandomEatSound(11);
			                	Player.score-=7;
		                		s.rubyStockpile+=1;
			                	rubyPart.uuid = s.uuid;
			                	rubyPart.isCarried=true;

			                }
		                }
		        }
		    }
		    

	  //check for sapphire
	    private void checkSapphireCollisions(Array<Sapphire> sapphireParts ) {
	        Iterator<Sapphire> iter = sapphireParts.iterator();
	        
	        while(iter.hasNext()) {
	                Sapphire sapphirePart = iter.next();
	                if(sapphirePart.rect.overlaps(player.rect)) {

	    	    if(Global_2.SetVolumeToZero == false)
					    	    	player.playRandomEatSound(11);
	                	// Sapphire is worth 6 score. A ship claiming it costs the same 6, a
	                	// student 1.
	                	Player.score+=6;
	                	Global_2.p1SapphireStockpile+=1;
		                sapphirePart.isDead = true;
		                
		                sapphireParts.removeValue(sapphirePart, true);
	                }
	                
	                
	                
    		    	//when student runs into good gems, they carry it
	                Iterator<Student> iterStudents = students.iterator();
	                while(iterStudents.hasNext()) {
	                	Student s = iterStudents.next();
	                	
		                if(s.rect.overlaps(sapphirePart.rect) && sapphirePart.isCarried == false) {
		                	//player gets score hit
		                	//student gets stockpilled

			    	    if(Global_2.SetVolumeToZero == false)
							    	    	player.playRandomEatSound(11);
		                	Player.score--;
	                		s.sapphireStockpile+=1;
		                	sapphirePart.uuid = s.uuid;
		                	sapphirePart.isCarried=true;

		                }
	                }
	                
	                
	                //check for enemies
	                Iterator<EvilShip> iterEvilShips = evilShips.iterator();
	                while(iterEvilShips.hasNext()) {
	                	EvilShip s = iterEvilShips.next();
	                	
		                if(s.rect.overlaps(sapphirePart.rect) && sapphirePart.isCarried == false) {
		                	//player gets score hit
		                	//enemy gets stockpilled

			    	    if(Global_2.SetVolumeToZero == false)
							    	    	player.playRandomEatSound(11);
		                	Player.score-=6;
	                		s.sapphireStockpile+=1;
		                	sapphirePart.uuid = s.uuid;
		                	sapphirePart.isCarried=true;

		                }
	                }
	        }
	    }
	  //check for silver
	    private void checkSilverCollisions(Array<Silver> silverParts ) {
	        Iterator<Silver> iter = silverParts.iterator();
	        
	        while(iter.hasNext()) {
	                Silver silverPart = iter.next();
	                if(silverPart.rect.overlaps(player.rect)) {

	    	    if(Global_2.SetVolumeToZero == false)
					    	    	player.playRandomEatSound(11);
	                	// Silver is worth 8 score. A ship claiming it costs the same 8, a student
	                	// 1.
	                	Player.score+=8;
	                	Global_2.p1SilverStockpile+=1;
		                silverPart.isDead = true;
		                
		                silverParts.removeValue(silverPart, true);
	                }
	                
	                
	                
    		    	//when student runs into good gems, they carry it
	                Iterator<Student> iterStudents = students.iterator();
	                while(iterStudents.hasNext()) {
	                	Student s = iterStudents.next();
	                	
		                if(s.rect.overlaps(silverPart.rect) && silverPart.isCarried == false) {
		                	//player gets score hit
		                	//student gets stockpilled

			    	    if(Global_2.SetVolumeToZero == false)
							    	    	player.playRandomEatSound(11);
		                	Player.score--;
	                		s.silverStockpile+=1;
		                	silverPart.uuid = s.uuid;
		                	silverPart.isCarried=true;

		                }
	                }
	                
	                
	                //check for enemies
	                Iterator<EvilShip> iterEvilShips = evilShips.iterator();
	                while(iterEvilShips.hasNext()) {
	                	EvilShip s = iterEvilShips.next();
	                	
		                if(s.rect.overlaps(silverPart.rect) && silverPart.isCarried == false) {
		                	//player gets score hit
		                	//enemy gets stockpilled

			    	    if(Global_2.SetVolumeToZero == false)
							    	    	player.playRandomEatSound(11);
		                	Player.score-=8;
	                		s.silverStockpile+=1;
		                	silverPart.uuid = s.uuid;
		                	silverPart.isCarried=true;

		                }
	                }
	        }
	    }

	    
	  //check for topaz
	    private void checkTopazCollisions(Array<Topaz> topazParts ) {
	        Iterator<Topaz> iter = topazParts.iterator();
	        
	        while(iter.hasNext()) {
	                Topaz topazPart = iter.next();
	                if(topazPart.rect.overlaps(player.rect)) {

	    	    if(Global_2.SetVolumeToZero == false)
					    	    	player.playRandomEatSound(11);
	                	// Topaz is worth 3 score. A ship claiming it costs the same 3, a student
	                	// 1.
	                	Player.score+=3;
	                	Global_2.p1TopazStockpile+=1;
		                topazPart.isDead = true;
		                
		                topazParts.removeValue(topazPart, true);
	                }
	                
	                
	                
    		    	//when student runs into good gems, they carry it
	                Iterator<Student> iterStudents = students.iterator();
	                while(iterStudents.hasNext()) {
	                	Student s = iterStudents.next();
	                	
		                if(s.rect.overlaps(topazPart.rect) && topazPart.isCarried == false) {
		                	//player gets score hit
		                	//student gets stockpilled

			    	    if(Global_2.SetVolumeToZero == false)
							    	    	player.playRandomEatSound(11);
		                	Player.score--;
	                		s.topazStockpile+=1;
		                	topazPart.uuid = s.uuid;
		                	topazPart.isCarried=true;

		                }
	                }
	                
	                
	                //check for enemies
	                Iterator<EvilShip> iterEvilShips = evilShips.iterator();
	                while(iterEvilShips.hasNext()) {
	                	EvilShip s = iterEvilShips.next();
	                	
		                if(s.rect.overlaps(topazPart.rect) && topazPart.isCarried == false) {
		                	//player gets score hit
		                	//enemy gets stockpilled

								    	    if(Global_2.SetVolumeToZero == false)
								    	    	player.playRandomEatSound(11);
		                	Player.score-=3;
	                		s.topazStockpile+=1;
		                	topazPart.uuid = s.uuid;
		                	topazPart.isCarried=true;

		                }
	                }
	        }
	    }
	    /**
	     * Picks a whole number from 1 to numberOfSounds, and 1 through 6 each map to one click
	     * sound. With numberOfSounds above 6, the larger draws play nothing, and nothing plays
	     * while the volume is set to zero.
	     */
	    public void playRandomClickSound(int numberOfSounds){
	    	int randomSound = MathUtils.random(1, numberOfSounds);
	    	     	
	    	if(Global_2.SetVolumeToZero==false)
	    	    	if(randomSound==1)click.play();
	    	    	else if(randomSound==2)click2.play();     	
	    	    	else if(randomSound==3)click4.play();      	
	    	    	else if(randomSound==4)click5.play();     	
	    	    	else if(randomSound==5)click6.play();   	
	    	    	else if(randomSound==6)click7.play(); 
	    	   	
	    }
	    

		/**
		 * Frames the intro message stays up, shown in the message as "units". A left click sets it
		 * to 0.
		 */
		private int introMessageTimer = 600;
		/**
		 * The HUD icons are drawn only during play, next to the player, for stocks above zero
		 * (copper always).
		 */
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
		 * Frames between loading stages. At 2 the whole loading sequence takes seven frames.
		 */
		private int DTSpd = 2;

	    //death timer
	    private int isDeadTimer = 40;
	    private boolean isIntroMessageOver;



	/**
	 * Called on every exit path before setScreen, so the Sounds, music and player it releases must
	 * not be used afterwards.
	 */
	@Override
	public void dispose() {

	    enter.dispose();
	    enter2.dispose();
	    // Releasing the music also stops it, so nothing keeps playing after leaving the level.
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
	
	/**
	 * update(..., true) re-centres the camera on the world. Music is restarted here if it had
	 * stopped and the global music pause is off.
	 */
	@Override
	public void resize(int width, int height) {
		// updates the viewport and tells it
		// to keep the camera centered.
		vport.update(width, height, true);
		
		if(levelMusic.isPlaying() == false && Global_2.IsMusicPaused == false){
			levelMusic.play();
			}

	}

	
	/**
	 * Pauses music only when it is playing and not globally paused, so the user's music setting is
	 * left as it was.
	 */
	@Override
	public void hide() {
		
		
		if(levelMusic.isPlaying() && Global_2.IsMusicPaused == false){
		levelMusic.pause();
		}
		
	}
	
	/**
	 * Same rule as hide, for the application going to the background.
	 */
	@Override
	public void pause() {


		if(levelMusic.isPlaying() && Global_2.IsMusicPaused == false){
		levelMusic.pause();
		}
		
	}
	
	/**
	 * Restarts music when returning, unless it is globally paused or already playing.
	 */
	@Override
	public void resume() {
		

        if (levelMusic.isPlaying() == false && Global_2.IsMusicPaused == false) {
            levelMusic.play();
            }
		

	}



}
